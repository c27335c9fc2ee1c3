/*
 * Holds the signed-in user in memory and mirrors it to MMKVUtil storage: init reloads it, login
 * saves it, and logout clears both. Login state and VIP status are both derived from whether that
 * user is set.
 */
package com.drasalio.zhineng.utils

import android.content.Context
import android.content.Intent
import com.drasalio.zhineng.MyApplication
import com.drasalio.zhineng.activity.LoginActivity
import com.drasalio.zhineng.entity.UserData

object UserManager {

    var currentUser : UserData? = null

    fun init() {
        currentUser = MMKVUtil.getUser()
    }

    fun login(userBean: UserData) {
        currentUser = userBean
        MMKVUtil.login(currentUser!!)
    }

    fun isLogin() : Boolean {
        return currentUser != null
    }

    fun isVip() : Boolean {
        if (!isLogin()) {
            return false
        }
        // VIP needs a roleType above 1, so 2 counts and 1 does not.
        return currentUser?.user?.roleType != null && currentUser!!.user!!.roleType > 1
    }

    var invCodeCopy : String? = null

    fun toLogin(context: Context) {
        // Clears the current session first, so the user is logged out before any login page is
        // shown.
        logout()

        OneKeyLoginHelper.INSTANCE.accelerateLoginPage()
        OneKeyLoginHelper.INSTANCE.showLogin(MyApplication.application, true) {
            context.startActivity(Intent(context, LoginActivity::class.java))
        }
    }

    fun logout() {
        MMKVUtil.logout()
        currentUser = null
    }
}
