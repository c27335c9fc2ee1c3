/*
 * Builds one list fragment per picture label for a tabbed pager. The label id is the fragment
 * argument and the label title is the tab text; only the visible page's fragment is resumed.
 */
package com.drasalio.zhineng.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.drasalio.zhineng.entity.PicLabelBean
import com.drasalio.zhineng.fragment.pic_generate.PicSquareListFragment

class PicSquarePagerAdapter(fragmentManager: FragmentManager,val picLabelBeans:List<PicLabelBean>) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = picLabelBeans.size

    override fun getItem(position: Int): Fragment {
        // A new fragment is created on each request; the state pager adapter keeps saved state for
        // pages it drops.
        return PicSquareListFragment.newInstance(picLabelBeans[position].id)
    }

    override fun getPageTitle(position: Int): CharSequence {
        return picLabelBeans[position].title
    }
}
