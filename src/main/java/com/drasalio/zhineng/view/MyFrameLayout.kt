package com.drasalio.zhineng.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * MainActivity's fragment container; like MyRelativeLayout it is inflated from XML only.
 */
class MyFrameLayout(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
}
