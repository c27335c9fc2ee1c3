/*
 * Shows role categories as tabs over a view pager. Categories come from RoleViewModel's
 * roleClassifyData, and each emission rebuilds the list with a "全部" entry (id -1) in front and
 * installs a fresh RoleClassPagerAdapter. The search button opens RoleSearchActivity.
 */
package com.drasalio.zhineng.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.drasalio.zhineng.adapter.RoleClassPagerAdapter
import com.drasalio.zhineng.base.BaseActivity
import com.drasalio.zhineng.base.BaseViewModel
import com.drasalio.zhineng.databinding.ActivityRoleClassifyBinding
import com.drasalio.zhineng.entity.RoleClassifyItemBean
import com.drasalio.zhineng.viewmodel.RoleViewModel
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

class RoleClassifyActivity : BaseActivity<ActivityRoleClassifyBinding>() {

    private val viewModel by lazy {
        ViewModelProvider(this, BaseViewModel.BaseViewModelFactor(this)).get(
            RoleViewModel::class.java
        )
    }

    private val classifyList by lazy { ArrayList<RoleClassifyItemBean>() }

    override fun viewInflater(inflater: LayoutInflater): ActivityRoleClassifyBinding {
        QMUIStatusBarHelper.translucent(this)
        return ActivityRoleClassifyBinding.inflate(inflater)
    }

    override fun initView(savedInstanceState: Bundle?) {

        // The tab layout is tied to the pager before any adapter exists, so the tabs fill in later
        // when the observer assigns one.
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        binding.searchBtn.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    RoleSearchActivity::class.java
                )
            )
        }

        // Clearing first means a repeat emission replaces the list rather than stacking a second
        // "全部" entry. For example, 3 server categories give 4 tabs.
        viewModel.roleClassifyData.observe(this) {
            classifyList.clear()
            classifyList.addAll(it)
            // "All" tab, placed first
            classifyList.add(
                0,
                RoleClassifyItemBean("全部", id = -1)
            )
            binding.viewPager.adapter =
                RoleClassPagerAdapter(supportFragmentManager, classifyList)
        }
        // The fetch comes after the observer is registered, so its result reaches the pager.
        viewModel.getClassify()

    }


}
