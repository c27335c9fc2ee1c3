/*
 * Supplies a skip-button step for the guideview overlay. getView inflates guide_skip at full width
 * and keeps it, the placement values go to the library, and setOnClickListener attaches the
 * caller's listener to btn_skip inside the stored view. Its Y offset of 40 is the only placement
 * value that differs from SecondGuideComponent.
 */
package com.drasalio.zhineng.view

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.binioter.guideview.Component
import com.drasalio.zhineng.R
import com.qmuiteam.qmui.layout.QMUIButton

class SkipGuideComponent : Component {
    var guideView: View? = null

    override fun getView(inflater: LayoutInflater): View {
        // Calling this again inflates a fresh view, so a listener set earlier stays on the old
        // one.
        guideView = inflater.inflate(R.layout.guide_skip, null)
        val layoutParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        guideView!!.setLayoutParams(layoutParams)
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
        return 40
    }

    /**
     * Must be called after getView. Before that guideView is null and the listener is dropped without
     * error.
     */
    fun setOnClickListener(onClickListener: View.OnClickListener){
        // If the inflated layout has no btn_skip, findViewById returns null and nothing is
        // attached.
        val btnSkip: QMUIButton? = guideView?.findViewById(R.id.btn_skip)
        btnSkip?.setOnClickListener(onClickListener)
    }

}
