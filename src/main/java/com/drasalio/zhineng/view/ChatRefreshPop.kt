/*
 * A fixed-width popup that show places beside an anchor view and dismisses five seconds later. The
 * showAsDropDown override reorders its arguments for the framework call and, on newer API levels,
 * can cap the height.
 */
package com.drasalio.zhineng.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.drasalio.zhineng.R
import com.qmuiteam.qmui.util.QMUIDisplayHelper

class ChatRefreshPop(context: Context) : PopupWindow() {

    init {
        val inflate = View.inflate(context, R.layout.chat_refresh_pop, null)

        width = QMUIDisplayHelper.dpToPx(200)
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(ColorDrawable(0xffffff))

        contentView = inflate
    }

    fun show(v: View) {
        contentView.measure(0, 0)
        // The override passes its second argument on as gravity, so this call shifts the popup
        // 125dp left of the anchor with no vertical offset.
        showAsDropDown(v, 0, QMUIDisplayHelper.dpToPx(-125), 0)
        update()
        contentView.postDelayed({ dismiss() }, 5000L)
    }

    override fun showAsDropDown(anchorView: View, gravity: Int, xoff: Int, yoff: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val location = IntArray(2)
            anchorView.getLocationOnScreen(location)
            val height = height
            // With the WRAP_CONTENT height set in init, neither test holds, so the height stays as
            // it is.
            if (height == ViewGroup.LayoutParams.MATCH_PARENT
                || QMUIDisplayHelper.getScreenHeight(anchorView.context) <= height
            ) {
                setHeight(QMUIDisplayHelper.getScreenHeight(anchorView.context) - location[1] - getHeight())
            }
            super.showAsDropDown(anchorView, xoff, yoff, gravity)
            super.update()
        } else {
            super.showAsDropDown(anchorView, xoff, yoff, gravity)
            super.update()
        }
    }
}
