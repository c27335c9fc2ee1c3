/*
 * Shows a short toast and silently ignores null or empty messages.
 */
package com.drasalio.zhineng.utils

import android.content.Context
import android.widget.Toast

object ToastUtil {

    fun show(context: Context, msg:String?) {
        if(msg == null||msg.isEmpty()) return
        Toast.makeText(context,msg, Toast.LENGTH_SHORT).show()
    }
}
