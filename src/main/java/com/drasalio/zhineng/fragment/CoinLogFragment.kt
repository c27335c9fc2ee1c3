/*
 * Shows a paged coin log, with pull-to-refresh and load-more; it asks for type 2 when created with
 * isBuy true and type 1 otherwise. currentPage records the page last asked for. The coinLogList
 * observer reads it to decide whether to clear listData before appending and which refresh-layout
 * finish call to make. Refresh resets to page 1 and load-more increments first. onRequestFailed
 * steps the page back, so a failed page is asked for again.
 */
package com.drasalio.zhineng.fragment

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.drasalio.zhineng.adapter.CoinBuyLogListAdapter
import com.drasalio.zhineng.base.BaseFragment
import com.drasalio.zhineng.base.BaseViewModel
import com.drasalio.zhineng.databinding.FragmentListBinding
import com.drasalio.zhineng.entity.CoinLog
import com.drasalio.zhineng.viewmodel.CoinViewModel

class CoinLogFragment : BaseFragment<FragmentListBinding>(){

    val viewModel: CoinViewModel by lazy {
        ViewModelProvider(this, BaseViewModel.BaseViewModelFactor(this)).get(CoinViewModel::class.java)
    }
    private var currentPage = 1
    private val listData : ArrayList<CoinLog> by lazy { ArrayList<CoinLog>() }
    /**
     * The adapter wraps listData itself, so changing that list and notifying is enough to redraw.
     */
    private val adapter by lazy { CoinBuyLogListAdapter(listData) }


    companion object {
        fun newInstance(isBuy:Boolean): CoinLogFragment {
            return CoinLogFragment().apply {
                arguments = Bundle().apply {
                    // Kept in the fragment's arguments so the flag survives recreation by the
                    // system.
                    putBoolean("isBuy",isBuy)
                }
            }
        }
    }

    override fun viewInflater(inflater: LayoutInflater): FragmentListBinding {
       return FragmentListBinding.inflate(inflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A new view starts again from page 1, so the page redelivered to its observer and the
        // first load below replace the list instead of appending to it.
        currentPage = 1
        binding.rlvList.layoutManager = LinearLayoutManager(requireContext())
        // With no argument the flag is false, which selects log type 1.
        val isBuy = arguments?.getBoolean("isBuy")?:false
        binding.refreshLayout.setOnLoadMoreListener {
            currentPage++
            viewModel.getCoinLogList(currentPage,if (isBuy) 2 else 1)
        }

        binding.refreshLayout.setOnRefreshListener {
            currentPage = 1
            viewModel.getCoinLogList(currentPage,if (isBuy) 2 else 1)
        }

        binding.rlvList.adapter = adapter
        viewModel.coinLogList.observe(viewLifecycleOwner){
            bean ->
            if (currentPage == 1) {
                listData.clear()
                // Fewer items than the page size means this was the last page, e.g. limit 10 with
                // 7 items ends further loading.
                if (bean.list.size<bean.limit){
                    binding.refreshLayout.finishRefreshWithNoMoreData()
                }else{
                    binding.refreshLayout.finishRefresh()
                }
            }
            if (currentPage>1){
                // 如果数据量小于每页条数，说明已经加载完所有数据了
                if (bean.list.size < bean.limit) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    binding.refreshLayout.finishLoadMore()
                }
            }
            listData.addAll(bean.list)
            adapter.notifyDataSetChanged()
        }
        viewModel.getCoinLogList(currentPage,if (isBuy) 2 else 1)

    }

    override fun onRequestFailed(code: Int, msg: String?) {
        super.onRequestFailed(code, msg)

        binding.refreshLayout.finishRefresh()
        if (currentPage>1){
            // This undoes the increment from load-more: a failed page 3 leaves currentPage at 2,
            // so the next load-more asks for page 3 again.
            currentPage--
            binding.refreshLayout.finishLoadMore(false)
        }
    }
}
