/*
 * Hosts the image-generation screen. It has tabbed pages from PicGeneratePagerAdapter, a coin
 * balance and a history button. initView places the title below the status bar and links the tabs
 * to the pager. The coin and history buttons each send guests to login before opening their
 * activity. onResume re-reads the current user's coins every time the fragment resumes, so the
 * count updates after returning from CoinBuyActivity.
 */
package com.drasalio.zhineng.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.drasalio.zhineng.activity.CoinBuyActivity
import com.drasalio.zhineng.activity.MyPicActivity
import com.drasalio.zhineng.adapter.PicGeneratePagerAdapter
import com.drasalio.zhineng.base.BaseFragment
import com.drasalio.zhineng.databinding.FragmentPicGenerateBinding
import com.drasalio.zhineng.utils.NumUtils
import com.drasalio.zhineng.utils.UserManager
import com.gyf.immersionbar.ImmersionBar

class PicGenerateFragment : BaseFragment<FragmentPicGenerateBinding>() {
    companion object {
        fun newInstance(): PicGenerateFragment {
            val args = Bundle()
            val fragment = PicGenerateFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun viewInflater(inflater: LayoutInflater): FragmentPicGenerateBinding {
        return FragmentPicGenerateBinding.inflate(inflater)
    }

    override fun onResume() {
        super.onResume()
        val user = UserManager.currentUser?.user
        // If there is no user, null is passed to numberFormatK; otherwise coin is widened to Long
        // before formatting.
        binding.tvCoin.text =
            NumUtils.numberFormatK(if (user == null) null else user.coin.toLong())
    }

    override fun initView(savedInstanceState: Bundle?) {
        (binding.titleLayout.layoutParams as RelativeLayout.LayoutParams).topMargin += ImmersionBar.getStatusBarHeight(
            this
        )
        // Tab titles come from the pager's adapter, which is set just below.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // Keeps up to three pages on each side of the current one alive, so nearby tabs are not
        // rebuilt when the user switches to them.
        binding.viewPager.offscreenPageLimit = 3
        // The child fragment manager is used because the pages are nested inside this fragment.
        binding.viewPager.adapter = PicGeneratePagerAdapter(childFragmentManager)
        // Tapping the coin count leads to buying coins.
        binding.tvCoin.setOnClickListener {
            if (!UserManager.isLogin()) {
                UserManager.toLogin(requireContext())
                return@setOnClickListener
            }
            startActivity(Intent(requireContext(), CoinBuyActivity::class.java))
        }
        // Opens the user's own image history.
        binding.btnHistory.setOnClickListener {
            if (!UserManager.isLogin()) {
                UserManager.toLogin(requireContext())
                return@setOnClickListener
            }
            startActivity(Intent(requireContext(), MyPicActivity::class.java))
        }
    }

}
