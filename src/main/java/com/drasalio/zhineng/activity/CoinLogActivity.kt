/*
 * Shows the coin history as tabs. GoldLogViewPagerAdapter supplies the pages through the support
 * fragment manager, and the tab layout is linked to the view pager so the tabs follow its pages.
 */
package com.drasalio.zhineng.activity

import android.os.Bundle
import android.view.LayoutInflater
import com.drasalio.zhineng.adapter.GoldLogViewPagerAdapter
import com.drasalio.zhineng.base.BaseActivity
import com.drasalio.zhineng.databinding.ActivityCoinLogBinding

class CoinLogActivity : BaseActivity<ActivityCoinLogBinding>() {
    override fun viewInflater(inflater: LayoutInflater): ActivityCoinLogBinding {
        return ActivityCoinLogBinding.inflate(inflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.viewPager.adapter = GoldLogViewPagerAdapter(supportFragmentManager)
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }
}
