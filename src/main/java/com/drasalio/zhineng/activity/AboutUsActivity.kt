package com.drasalio.zhineng.activity

import android.os.Bundle
import android.view.LayoutInflater
import com.drasalio.zhineng.R
import com.drasalio.zhineng.base.BaseActivity
import com.drasalio.zhineng.databinding.ActivityAboutUsBinding

/**
 * About page: the app name and the installed version.
 */
class AboutUsActivity : BaseActivity<ActivityAboutUsBinding>() {

    override fun viewInflater(inflater: LayoutInflater): ActivityAboutUsBinding {
        return ActivityAboutUsBinding.inflate(inflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.tvName.text = getString(R.string.app_name)
        // The version name the package was installed with, e.g. "v1.0.0".
        val versionName = packageManager.getPackageInfo(packageName, 0).versionName
        binding.tvVersion.text = "v$versionName"
    }
}
