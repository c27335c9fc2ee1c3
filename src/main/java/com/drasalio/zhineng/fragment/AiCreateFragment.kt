/*
 * Shows the list that AiWorkViewModel loads for argument 1 and opens AiDialogueActivity with the
 * tapped entry. initView first sets 10dp side margins on the list, then observes viewModel.data.
 * Each emission builds a new adapter over a copy of that list, attaches it and wires the click
 * handler. Only after the observer is in place does getList(1) start the load.
 */
package com.drasalio.zhineng.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import com.drasalio.zhineng.R
import com.drasalio.zhineng.activity.AiDialogueActivity
import com.drasalio.zhineng.adapter.AiCreateListAdapter
import com.drasalio.zhineng.base.BaseFragment
import com.drasalio.zhineng.base.BaseViewModel
import com.drasalio.zhineng.databinding.FragmentAiCreateBinding
import com.drasalio.zhineng.viewmodel.AiWorkViewModel
import com.qmuiteam.qmui.util.QMUIDisplayHelper

class AiCreateFragment : BaseFragment<FragmentAiCreateBinding>(){
    companion object {
        //懒加载 使用lazy，放在companion obj 类似于单例模式，但是使用的是类，所以逻辑简单很多
        val instance by lazy { AiCreateFragment() }
    }

    val viewModel: AiWorkViewModel by lazy {
        ViewModelProvider(this, BaseViewModel.BaseViewModelFactor(this)).get(AiWorkViewModel::class.java)
    }
    private lateinit var adapter: AiCreateListAdapter

    override fun viewInflater(inflater: LayoutInflater): FragmentAiCreateBinding {
        return FragmentAiCreateBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        (binding?.rlvList?.layoutParams as FrameLayout.LayoutParams).leftMargin = QMUIDisplayHelper.dpToPx(10)
        (binding?.rlvList?.layoutParams as FrameLayout.LayoutParams).rightMargin = QMUIDisplayHelper.dpToPx(10)
        viewModel.data.observe(this){
            list ->
            adapter = AiCreateListAdapter(R.layout.item_ai_create_list, list.toMutableList())
            binding?.rlvList?.adapter = adapter
            adapter.setOnItemClickListener { adapter, view, position ->
                val intent = Intent(requireContext(), AiDialogueActivity::class.java)
                intent.putExtra("item", list[position])
                startActivity(intent)
            }
        }
        viewModel.getList(1)
    }
}
