/*
 * A plain RelativeLayout subclass that exposes only the XML inflation constructor and adds no
 * behavior.
 */
package com.drasalio.zhineng.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

class MyRelativeLayout(context: Context, attrs: AttributeSet) :  RelativeLayout(context, attrs) {
}
