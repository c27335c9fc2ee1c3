package com.drasalio.zhineng.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.drasalio.zhineng.base.BaseActivity
import com.drasalio.zhineng.databinding.ActivitySplashBinding
import com.drasalio.zhineng.utils.AdUtils
import com.drasalio.zhineng.utils.MMKVUtil
import com.drasalio.zhineng.utils.OneKeyLoginHelper
import com.drasalio.zhineng.utils.OtherUtils
import com.drasalio.zhineng.utils.TrackingHelper
import com.drasalio.zhineng.utils.UserManager
import com.drasalio.zhineng.view.SplashDialog

/**
 * Launcher: asks for consent on the first run, then starts the SDKs, logs in as a guest when no
 * user is stored, and shows the splash ad, whose continuation opens MainActivity.
 */
class SplashActivity : BaseActivity<ActivitySplashBinding>() {

    override fun viewInflater(inflater: LayoutInflater) = ActivitySplashBinding.inflate(inflater)

    override fun initView(savedInstanceState: Bundle?) {
        if (MMKVUtil.guide) {
            start()
        } else {
            SplashDialog(this) { start() }.show()
        }
    }

    // A stored user is refreshed by MainActivity, not here.
    override fun getUserInfo(): Boolean = false

    private fun start() {
        OtherUtils.init(applicationContext)
        OneKeyLoginHelper.INSTANCE.init()
        TrackingHelper.init()
        if (UserManager.isLogin()) {
            showAd()
        } else {
            // Observed after BaseActivity's observer, which stores the guest first.
            userViewModel.userData.observe(this) { showAd() }
            userViewModel.guestLogin()
        }
    }

    // A failed guest login goes on without a user.
    override fun onRequestFailed(code: Int, msg: String?) {
        super.onRequestFailed(code, msg)
        showAd()
    }

    private fun showAd() {
        AdUtils.init(this, binding.adContainer) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }
}
