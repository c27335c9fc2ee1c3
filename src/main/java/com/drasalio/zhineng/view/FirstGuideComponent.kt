/*
 * Supplies one guide overlay step: fixed anchor and position codes with no offset, a full-width
 * view inflated from guide_first, and an optional bobbing animation on that view.
 */
package com.drasalio.zhineng.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import com.binioter.guideview.Component
import com.drasalio.zhineng.R

class FirstGuideComponent : Component {

    /**
     * Set by getView; it stays null until the guide library requests the view, so startAnim does
     * nothing before that.
     */
    var guideView: View? = null

    // anchored below the target view
    override fun getAnchor(): Int {
        return 4
    }

    override fun getFitPosition(): Int {
        return 32
    }

    override fun getXOffset(): Int {
        return 0
    }

    override fun getYOffset(): Int {
        return 0
    }

    override fun getView(inflater: LayoutInflater?): View {
        // Throws if the inflater is null.
        guideView = inflater!!.inflate(R.layout.guide_first, null)
        val layoutParams =
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

        guideView!!.layoutParams = layoutParams
        return guideView!!
    }

    fun startAnim() {
        guideView?.let {
            // Moves the view from its resting place down by 30% of its own height.
            val animShow: Animation = TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.3f
            )
            //TranslateAnimation(xFrom,xTo, yFrom,yTo): 依次为 动画开始以及结束的 X、Y方向的偏移量。
            animShow.duration = 800
            // Infinite repeats in reverse mode make the view bob down and back up, 800ms each way,
            // until the animation is cleared.
            animShow.repeatCount = Animation.INFINITE
            animShow.repeatMode = Animation.REVERSE
            animShow.interpolator = LinearInterpolator()
            it.startAnimation(animShow)
        }
    }
}
