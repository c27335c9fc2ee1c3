package com.drasalio.zhineng.utils

import android.app.Activity

/**
 * Run by ActivityLifecycleUtil when the app comes to the front.
 */
interface FrontDeskHandler {
    fun onFrontDesk(activity: Activity)
}
