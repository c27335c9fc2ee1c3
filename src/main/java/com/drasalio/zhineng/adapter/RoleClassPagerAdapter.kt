/*
 * Builds one role list fragment per role category for a tabbed pager. The category name is the tab
 * title, and only the visible page's fragment is resumed.
 */
package com.drasalio.zhineng.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.drasalio.zhineng.entity.RoleClassifyItemBean
import com.drasalio.zhineng.fragment.RoleListFragment
import java.util.ArrayList

class RoleClassPagerAdapter(
    fragmentManager: FragmentManager,
    private val classifyList: ArrayList<RoleClassifyItemBean>
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int {
        return classifyList.size
    }

    override fun getItem(position: Int): Fragment {
        // The category id must be non-null; `!!` throws a NullPointerException otherwise.
        return RoleListFragment.newInstance(classifyList[position].id!!)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return classifyList[position].classifyName
    }
}
