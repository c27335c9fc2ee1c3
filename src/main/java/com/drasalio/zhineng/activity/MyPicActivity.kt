/*
 * Lists the user's generated pictures page by page, opens a tapped picture in
 * PicGenResultActivity, and deletes a picture through its delete button. The listeners set
 * currentPage and request that page. The LiveData from getMyPicList() clears the list on page 1
 * and otherwise appends, comparing each page's size with its limit to stop further loading.
 * onRequestFailed rolls back a failed load-more page.
 */
package com.drasalio.zhineng.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.drasalio.zhineng.R
import com.drasalio.zhineng.adapter.PicSquarePicListAdapter
import com.drasalio.zhineng.base.BaseActivity
import com.drasalio.zhineng.base.BaseViewModel
import com.drasalio.zhineng.databinding.ActivityMyPicBinding
import com.drasalio.zhineng.entity.PicDetailBean
import com.drasalio.zhineng.viewmodel.PicGenerateViewModel

class MyPicActivity : BaseActivity<ActivityMyPicBinding>() {

    private val viewModel: PicGenerateViewModel by lazy {
        ViewModelProvider(this, BaseViewModel.BaseViewModelFactor(this)).get(PicGenerateViewModel::class.java)
    }
    private var currentPage = 1
    /**
     * Backing list shared with the adapter; it is mutated in place so the adapter always sees the
     * current rows.
     */
    private val dataList = kotlin.collections.ArrayList<PicDetailBean>()
    private val picSquarePicListAdapter by lazy {
        PicSquarePicListAdapter(dataList, true)
    }

    override fun viewInflater(inflater: LayoutInflater): ActivityMyPicBinding {
        return ActivityMyPicBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.refreshLayout.setOnRefreshListener {
            currentPage = 1
            viewModel.getMyPicList(currentPage)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            currentPage++
            viewModel.getMyPicList(currentPage)
        }
        binding.rlvList.adapter = picSquarePicListAdapter
        // Passes the tapped item's imagePath as "img" and its id as "taskId".
        picSquarePicListAdapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(this@MyPicActivity, PicGenResultActivity::class.java)
            intent.putExtra("img", dataList[position].imagePath)
            intent.putExtra("taskId", dataList[position].id)
            startActivity(intent)
        }

        picSquarePicListAdapter.addChildClickViewIds(R.id.del_btn)
        picSquarePicListAdapter.setOnItemChildClickListener { adapter, view, position ->
            // The item is removed wherever it is when the answer comes.
            val item = dataList[position]
            viewModel.delMyPic(item.id) {
                val index = dataList.indexOf(item)
                if (index >= 0) {
                    dataList.removeAt(index)
                    picSquarePicListAdapter.notifyItemRemoved(index)
                }
            }
        }

        // The no-argument getMyPicList() returns the observed LiveData, while the call with a page
        // number starts a request.
        viewModel.getMyPicList().observe(this, Observer {
            if (currentPage == 1) {
                binding.emptyLayout.visibility =
                    if (it.list.isNullOrEmpty()) View.VISIBLE else View.GONE
                dataList.clear()
                // A page shorter than its limit is treated as the last one: with a limit of 20 and
                // 12 items returned, loading more is switched off.
                if (it.list.size < it.limit) {
                    binding.refreshLayout.finishRefreshWithNoMoreData()
                } else {
                    binding.refreshLayout.finishRefresh()
                }
            }
            if (currentPage > 1) {
                if (it.list.size < it.limit) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    binding.refreshLayout.finishLoadMore()
                }
            }
            dataList.addAll(it.list)
            picSquarePicListAdapter.notifyDataSetChanged()
        })
        viewModel.getMyPicList(currentPage)
    }

    /**
     * A failed load-more steps currentPage back so that the next attempt repeats the same page,
     * while a failed refresh only stops the refresh indicator.
     */
    override fun onRequestFailed(code: Int, msg: String?) {
        super.onRequestFailed(code, msg)
        if (currentPage > 1) {
            binding.refreshLayout.finishLoadMore(false)
            currentPage--
        } else {
            binding.refreshLayout.finishRefresh()
        }
    }
}
