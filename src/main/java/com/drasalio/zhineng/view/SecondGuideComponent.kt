/*
 * Supplies one step of a guide overlay for the guideview library. getView inflates guide_second at
 * full width and stores it, and the anchor, fit position and offsets tell the library where to
 * place it. startAnim then moves the stored view up and down in an endless loop, so it only has an
 * effect after the library has asked for the view.
 */
package com.drasalio.zhineng.view

import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import com.binioter.guideview.Component
import com.drasalio.zhineng.R

/**
 * Guide overlay piece. guideView keeps the inflated view for startAnim and stays null until getView
 * runs.
 */
class SecondGuideComponent(
) : Component {
    var guideView: View? = null

    override fun getView(inflater: LayoutInflater): View {
        // Each call inflates a new view and replaces the stored one, so startAnim animates only
        // the most recent view.
        guideView = inflater.inflate(R.layout.guide_second, null)
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        guideView!!.layoutParams = layoutParams
        return guideView!!
    }

    override fun getAnchor(): Int {
        return 2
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

    fun startAnim() {
        //箭头上下移动
        if (guideView != null) {
            // The view moves from its own position up by 20% of its own height (negative Y is up),
            // e.g. 30 px for a 150 px view, and REVERSE plays every other repeat backward. Each
            // leg takes 800 ms at constant speed and repeats until the animation is cleared.
            val translateAnimation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF,
                0f,
                Animation.RELATIVE_TO_SELF,
                0f,
                Animation.RELATIVE_TO_SELF,
                0f,
                Animation.RELATIVE_TO_SELF,
                -0.2f
            )
            translateAnimation.duration = 800
            translateAnimation.repeatCount = Animation.INFINITE
            translateAnimation.repeatMode = Animation.REVERSE
            translateAnimation.interpolator =
                LinearInterpolator()
            guideView!!.startAnimation(translateAnimation)
        }
    }

}
