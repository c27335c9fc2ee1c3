/*
 * Supplies the three pages of the picture screen; getItem and getPageTitle map the same positions,
 * and getCount keeps positions within 0 to 2.
 */
package com.drasalio.zhineng.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.drasalio.zhineng.fragment.pic_generate.Pic2PicFragment
import com.drasalio.zhineng.fragment.pic_generate.PicSquareFragment
import com.drasalio.zhineng.fragment.pic_generate.Word2PicFragment

class PicGeneratePagerAdapter(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment = when (position) {
        // Any position other than 0 or 1 gets the third page.
        0 -> Word2PicFragment.newInstance()
        1 -> Pic2PicFragment.newInstance()
        else -> PicSquareFragment.newInstance()
    }

    override fun getPageTitle(position: Int): CharSequence = when (position) {
        0 -> "文生图"
        1 -> "图生图"
        else -> "图片广场"
    }

    override fun getCount(): Int = 3
}
