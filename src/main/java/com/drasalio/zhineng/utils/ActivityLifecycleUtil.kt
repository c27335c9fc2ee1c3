/*
 * Tracks which activities are started to detect when the app goes to the background and returns,
 * and runs every FrontDeskHandler in frontDeskHandlerList on that return and whenever MainActivity
 * is created. register() installs the callbacks on the application, and those callbacks read and
 * update isBackstage and startedActivityList. The built-in handler stores a clipboard text of
 * seven characters starting with v in UserManager.invCodeCopy. A third-party login activity gets
 * its texts bolded each time it starts.
 */
package com.drasalio.zhineng.utils

import android.app.Activity
import android.app.Application
import android.graphics.Typeface
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import com.drasalio.zhineng.MyApplication
import com.drasalio.zhineng.activity.MainActivity

// 生命周期监听
object ActivityLifecycleUtil {

    /**
     * Set only in onActivityStopped, and only when startedActivityList is empty (no activity is
     * left started).
     */
    var isBackstage = false
    // 前台回调列表
    val frontDeskHandlerList: MutableList<FrontDeskHandler> = ArrayList()
    // activity栈
    val startedActivityList: MutableList<Activity> = ArrayList()

    init {
        // 剪贴板内容为邀请码时记录下来
        frontDeskHandlerList.add(object : FrontDeskHandler {
            override fun onFrontDesk(activity: Activity) {
                // Reading is deferred 500 ms on the decor view, because recent Android versions
                // allow clipboard reads only while the window has focus. The match is
                // case-insensitive on the first letter and needs exactly seven characters, so
                // "V12ab34" is stored and "v123" is ignored.
                activity.window.decorView.postDelayed({
                    val clipboardText = ClipboardUtil.getClipboardText(activity)
                    if (!clipboardText.isNullOrEmpty() && clipboardText.lowercase()
                            .startsWith("v") && clipboardText.length == 7
                    ) {
                        UserManager.invCodeCopy = clipboardText
                    }
                }, 500L)
            }
        })
    }

    /**
     * 递归修改
     * @param viewGroup 本身
     */
    private fun setAllChildTextStyle(viewGroup: ViewGroup) {
        // Depth-first walk: a TextView is bolded unless its text contains 提供认证服务, which keeps its
        // style, and a nested ViewGroup is recursed into. Other views are left alone.
        for (index in 0 until viewGroup.childCount) {
            val view = viewGroup.getChildAt(index)
            if (view is TextView && view.text.contains("提供认证服务").not()) {
                view.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            } else if (view is ViewGroup) {
                setAllChildTextStyle(view)
            }
        }
    }

    // 注册监听
    fun register() {
        MyApplication.application.registerActivityLifecycleCallbacks(object :
            Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // MainActivity creation counts as coming to the front, because isBackstage starts
                // false and the first resume after launch does not fire the handlers.
                if (activity is MainActivity) {
                    for (frontDeskHandler in frontDeskHandlerList) {
                        frontDeskHandler.onFrontDesk(activity)
                    }
                }
            }

            override fun onActivityStarted(activity: Activity) {
                startedActivityList.add(activity)
                // The activity is matched by its class name string, so no compile-time reference
                // to it is needed, and the restyle repeats on every start.
                if (activity.javaClass.name == "com.mobile.auth.gatewayauth.LoginAuthActivity") {
                    setAllChildTextStyle(activity.window.decorView as ViewGroup)
                }
            }

            override fun onActivityResumed(activity: Activity) {
                // isBackstage is cleared after the handlers run, so they fire once per return from
                // the background, on whichever activity resumes first.
                if (isBackstage) {
                    for (frontDeskHandler in frontDeskHandlerList) {
                        frontDeskHandler.onFrontDesk(activity)
                    }
                    isBackstage = false
                }
            }

            override fun onActivityPaused(activity: Activity) {

            }

            override fun onActivityStopped(activity: Activity) {
                startedActivityList.remove(activity)
                // Each start adds one entry and each stop removes one, so size 0 means no activity
                // is started, for example after pressing Home from MainActivity.
                if (startedActivityList.size == 0) {
                    isBackstage = true
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

            }

            override fun onActivityDestroyed(activity: Activity) {
                // remove does nothing when the activity was already removed in onActivityStopped.
                startedActivityList.remove(activity)
            }
        })
    }

}
