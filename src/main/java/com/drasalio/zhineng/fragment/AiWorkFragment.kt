/*
 * Lists the entries that AiWorkViewModel loads for argument 2 in a vertical list and opens
 * AiWorkActivity with the tapped entry. It reuses the create-screen binding. Each emission of
 * viewModel.data replaces the adapter, and the click handler reads from that same emitted list, so
 * a position maps to the entry shown. The observer is tied to viewLifecycleOwner, so it is dropped
 * when the view is destroyed.
 */
package com.drasalio.zhineng.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drasalio.zhineng.R
import com.drasalio.zhineng.activity.AiWorkActivity
import com.drasalio.zhineng.adapter.AiCreateListAdapter
import com.drasalio.zhineng.base.BaseFragment
import com.drasalio.zhineng.base.BaseViewModel
import com.drasalio.zhineng.databinding.FragmentAiCreateBinding
import com.drasalio.zhineng.viewmodel.AiWorkViewModel

class AiWorkFragment: BaseFragment<FragmentAiCreateBinding>(){
    companion object {
        //懒加载 使用lazy，放在companion obj 类似于单例模式，但是使用的是类，所以逻辑简单很多
        val instance by lazy {
            AiWorkFragment()
        }
    }

    val viewModel: AiWorkViewModel by lazy {
        ViewModelProvider(this, BaseViewModel.BaseViewModelFactor(this)).get(AiWorkViewModel::class.java)
    }
    /**
     * Assigned only inside the observer; reading it before the first emission throws.
     */
    private lateinit var adapter: AiCreateListAdapter

    override fun viewInflater(inflater: LayoutInflater): FragmentAiCreateBinding {
        return FragmentAiCreateBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding?.rlvList?.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        viewModel.data.observe(viewLifecycleOwner){
            list ->
            adapter = AiCreateListAdapter(R.layout.item_ai_work_list, list.toMutableList())
            adapter.setOnItemClickListener { adapter, view, position ->
                val intent = Intent(context, AiWorkActivity::class.java)
                intent.putExtra("item", list[position])
                startActivity(intent)
            }
            binding?.rlvList?.adapter = adapter
        }
        // The request is issued after observing, so its result reaches the observer above.
        viewModel.getList(2)
    }
}
