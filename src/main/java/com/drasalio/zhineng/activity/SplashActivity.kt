package com.drasalio.zhineng.activity

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.drasalio.zhineng.R
import com.drasalio.zhineng.utils.AdUtils
import com.drasalio.zhineng.utils.MMKVUtil
import com.drasalio.zhineng.utils.OneKeyLoginHelper
import com.drasalio.zhineng.utils.OtherUtils
import com.drasalio.zhineng.utils.TrackingHelper
import com.drasalio.zhineng.view.SplashDialog

/**
 * Launcher: asks for consent on the first run, then starts the SDKs and shows the splash ad, whose
 * continuation opens MainActivity.
 */
class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        if (MMKVUtil.guide) {
            start()
        } else {
            SplashDialog(this) { start() }.show()
        }
    }

    private fun start() {
        OtherUtils.init(applicationContext)
        OneKeyLoginHelper.INSTANCE.init()
        TrackingHelper.init()
        AdUtils.init(this, findViewById<FrameLayout>(R.id.ad_container)) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }
}
