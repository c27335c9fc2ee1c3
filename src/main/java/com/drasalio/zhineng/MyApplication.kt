package com.drasalio.zhineng

import android.app.Application
import com.drasalio.zhineng.utils.ActivityLifecycleUtil
import com.drasalio.zhineng.utils.AppDatabaseUtil
import com.drasalio.zhineng.utils.MMKVUtil
import com.drasalio.zhineng.utils.UserManager

class MyApplication : Application() {

    companion object {
        lateinit var application: MyApplication
    }

    /**
     * Only the set-up every screen needs; the rest runs after consent in the splash screen.
     * UserManager.init reads the stored user, so MMKV comes first.
     */
    override fun onCreate() {
        super.onCreate()
        application = this
        MMKVUtil.init(this)
        UserManager.init()
        AppDatabaseUtil.init(this)
        ActivityLifecycleUtil.register()
    }
}
