/*
 * Shows a paged list of Collect items with pull-to-refresh, load-more and a long-press popup for
 * deleting or copying an entry. The shared currentPage ties the parts together: refresh resets it
 * to 1, load-more increments it, the collectData observer reads it to choose between replacing and
 * appending dataList, and onRequestFailed rolls it back. dataList is the same list handed to
 * CollectListAdapter, so every change is made to it first and then reported to the adapter.
 */
package com.drasalio.zhineng.activity

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.drasalio.zhineng.R
import com.drasalio.zhineng.adapter.CollectListAdapter
import com.drasalio.zhineng.base.BaseActivity
import com.drasalio.zhineng.base.BaseViewModel
import com.drasalio.zhineng.databinding.ActivityCollectBinding
import com.drasalio.zhineng.entity.Collect
import com.drasalio.zhineng.utils.ClipboardUtil
import com.drasalio.zhineng.viewmodel.CollectViewModel
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.popup.QMUIPopups

class CollectActivity : BaseActivity<ActivityCollectBinding>() {
    val viewModel: CollectViewModel by lazy {
        ViewModelProvider(this, BaseViewModel.BaseViewModelFactor(this)).get(CollectViewModel::class.java)
    }

    /**
     * 1-based page number of the most recent request; the observer and the failure handler both
     * read it to tell a first-page load from a load-more.
     */
    private var currentPage = 1
    /**
     * Owned by the activity and shared with the adapter, so it must be changed in place rather
     * than replaced.
     */
    val dataList = arrayListOf<Collect>()

    private lateinit var adapter: CollectListAdapter

    override fun viewInflater(inflater: LayoutInflater): ActivityCollectBinding {
        return ActivityCollectBinding.inflate(inflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        adapter = CollectListAdapter(dataList)
        // position is captured at long-press time; both menu actions read dataList with it when
        // tapped.
        adapter.setOnItemLongClickListener { _, itemView, position ->

            val view = View.inflate(binding.root.context, R.layout.popup_collect, null)
            val popup = QMUIPopups.popup(binding.root.context)
                .edgeProtection(QMUIDisplayHelper.dpToPx(20), 0, QMUIDisplayHelper.dpToPx(20), QMUIDisplayHelper.dpToPx(400))
                .bgColor(Color.parseColor("#FF373A48"))
                .offsetYIfTop(QMUIDisplayHelper.dpToPx(10))
                .offsetYIfBottom(QMUIDisplayHelper.dpToPx(-10))
                .view(view)
                .arrowSize(QMUIDisplayHelper.dpToPx(8), QMUIDisplayHelper.dpToPx(4))
                .borderWidth(0)
                .borderColor(Color.parseColor("#FF373A48"))

            view.findViewById<TextView>(R.id.menu_del).apply {
                setOnClickListener {
                    popup.dismiss()
                    // Uses the item at the position captured when the popup opened; the callback
                    // removes that item wherever it is now, once the server confirms the delete.
                    val item = dataList[position]
                    viewModel.delCollect(item.id) {
                        // Looks the item up again because the list may have shifted since the
                        // popup opened; a -1 result (item no longer present) skips the removal.
                        val index = dataList.indexOf(item)
                        if (index >= 0) {
                            dataList.removeAt(index)
                            adapter.notifyItemRemoved(index)
                        }
                        if (dataList.isEmpty()) {
                            binding.emptyLayout.visibility = View.VISIBLE
                        }
                    }
                }
            }

            view.findViewById<TextView>(R.id.menu_copy).apply {
                setOnClickListener {
                    // Copies the message of the entry at the long-pressed position.
                    ClipboardUtil.copyToClipboard(this@CollectActivity, dataList[position].message)
                    popup.dismiss()
                }
            }

            popup.show(itemView)
            // Returning true marks the long press as handled.
            true
        }
        binding.rlvList.adapter = adapter
        binding.refreshLayout.setOnRefreshListener {
            currentPage = 1
            viewModel.getCollectList(currentPage)
        }

        binding.refreshLayout.setOnLoadMoreListener {
            currentPage++
            viewModel.getCollectList(currentPage)
        }

        viewModel.collectData.observe(this) {
            // For example, after a refresh sets currentPage to 1 the old entries are cleared
            // before the new page is added; on page 2 or later the result is appended instead.
            if (currentPage == 1) {
                if (it.list.isEmpty()) {
                    binding.emptyLayout.visibility = View.VISIBLE
                } else {
                    binding.emptyLayout.visibility = View.GONE
                    binding.refreshLayout.visibility = View.VISIBLE
                }
                dataList.clear()
                binding.refreshLayout.finishRefresh()
            } else {
                binding.refreshLayout.finishLoadMore(true)
            }
            // A page shorter than 20 items is the last one
            binding.refreshLayout.setNoMoreData(it.list.isEmpty() || it.list.size < 20)
            dataList.addAll(it.list)
            // Reloads the whole list, since both the clear-and-fill and the append paths end here.
            adapter.notifyDataSetChanged()
        }

        // Initial load of page 1, issued after the observer is registered.
        viewModel.getCollectList(currentPage)
    }

    override fun onRequestFailed(code: Int, msg: String?) {
        if (currentPage == 1) {
            binding.refreshLayout.finishRefresh()
        } else {
            // Undoes the increment from load-more so the next attempt asks for the same page: if
            // page 3 fails, currentPage goes back to 2 and the next load-more requests 3 again.
            currentPage--
            binding.refreshLayout.finishLoadMore(false)
        }
    }
}
