/*
 * Provides a two-page pager of CoinLogFragment with a title for each page. The resume-only-current
 * behaviour means only the visible page reaches the resumed state.
 */
package com.drasalio.zhineng.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.drasalio.zhineng.fragment.CoinLogFragment

class GoldLogViewPagerAdapter(
    fragmentManager: FragmentManager
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        // Only position 0 passes true. Every other position passes false.
        return CoinLogFragment.newInstance(position == 0)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return if (position == 0) "充值记录" else "消费记录"
    }

    override fun getCount(): Int = 2

}
