/*
 * Shows a tabbed pager of picture-square pages, one set per label that the view model loads. The
 * adapter is made only after getPicLabelList delivers labels, and setupWithViewPager links the
 * tabs to whichever adapter the pager holds.
 */
package com.drasalio.zhineng.fragment.pic_generate

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.drasalio.zhineng.adapter.PicSquarePagerAdapter
import com.drasalio.zhineng.base.BaseFragment
import com.drasalio.zhineng.base.BaseViewModel
import com.drasalio.zhineng.databinding.FragmentPicSquareBinding
import com.drasalio.zhineng.viewmodel.PicGenerateViewModel

class PicSquareFragment : BaseFragment<FragmentPicSquareBinding>() {
    companion object {
        fun newInstance(): PicSquareFragment {
            val bundle = Bundle()
            val fragment = PicSquareFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private val viewModel by lazy {
        ViewModelProvider(this, BaseViewModel.BaseViewModelFactor(this))[PicGenerateViewModel::class.java]
    }

    override fun viewInflater(inflater: LayoutInflater): FragmentPicSquareBinding {
        return FragmentPicSquareBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        viewModel.labelListData.observe(this) {
            // Each new label list builds a fresh adapter instead of updating the current one.
            binding.viewPager.adapter = PicSquarePagerAdapter(childFragmentManager, it)
        }
        // Keeps up to four pages on each side of the current one alive while swiping.
        binding.viewPager.setOffscreenPageLimit(4)
        viewModel.getPicLabelList()
        // Linking the tabs before the adapter exists works because setupWithViewPager refreshes
        // the tabs when the pager's adapter changes.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }
}
