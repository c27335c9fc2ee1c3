/*
 * Pages shrink and fade the farther they are from the centre. At position 0 a page has full size
 * and opacity, and at ±1 it is scaled to 0.9 with alpha 0.5.
 */
package com.drasalio.zhineng.view

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

//简单缩放+透明
class SignalCardViewpagerTransformer(val viewPager2: ViewPager2) : ViewPager2.PageTransformer {
    override fun transformPage(view: View, position: Float) {
        //position--1~1;居于中间Item的状态
        val scale = 1 - abs(position) * 0.1f
        val alpha = 1 - abs(position) * 0.5f
        view.scaleX = scale
        view.scaleY = scale
        view.alpha = alpha
    }
}
