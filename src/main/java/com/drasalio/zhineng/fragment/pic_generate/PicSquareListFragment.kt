/*
 * Shows one label's pictures as a paged list with pull-to-refresh and load-more. Both gestures set
 * currentPage and then call loadData, which asks the view model for that page. The labelPicList
 * observer uses the same currentPage to choose between replacing the list (page 1) and appending
 * to it. On a failed request the page number is stepped back. Tapping a picture opens
 * PicGenResultActivity, but only for a logged-in user.
 */
package com.drasalio.zhineng.fragment.pic_generate

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.drasalio.zhineng.activity.PicGenResultActivity
import com.drasalio.zhineng.adapter.PicSquarePicListAdapter
import com.drasalio.zhineng.base.BaseFragment
import com.drasalio.zhineng.base.BaseViewModel
import com.drasalio.zhineng.databinding.FragmentListBinding
import com.drasalio.zhineng.entity.PicDetailBean
import com.drasalio.zhineng.entity.PicSquareListBean
import com.drasalio.zhineng.utils.UserManager
import com.drasalio.zhineng.viewmodel.PicGenerateViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

/**
 * @Description:
 * 图片广场列表
 */
class PicSquareListFragment : BaseFragment<FragmentListBinding>(){

    companion object {
        /**
         * The id is stored under "labelId", the same key initView reads it back with.
         */
        fun newInstance(id: Int): PicSquareListFragment {
            val args = Bundle()
            args.putInt("labelId",id)
            val fragment = PicSquareListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Stays null when the fragment has no arguments, and then loadData sends no request.
     */
    private var labelId : Int? = null

    /**
     * Page of the latest request. Each caller sets it before loadData, because the observer reads
     * it when the response arrives.
     */
    private var currentPage = 1
    private val dataList: ArrayList<PicDetailBean> by lazy {
        ArrayList()
    }

    private val picSquarePicListAdapter: PicSquarePicListAdapter by lazy {
        // The adapter wraps this same dataList, so the list is changed in place and then
        // notifyDataSetChanged is called.
        PicSquarePicListAdapter(dataList)
    }

    private val viewModel : PicGenerateViewModel by lazy {
        ViewModelProvider(this,BaseViewModel.BaseViewModelFactor(this)).get(PicGenerateViewModel::class.java)
    }

    override fun viewInflater(inflater: LayoutInflater): FragmentListBinding {
        return FragmentListBinding.inflate(inflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        labelId = arguments?.getInt("labelId")
        binding.refreshLayout.setOnRefreshListener {
            currentPage = 1
            loadData()
        }

        binding.refreshLayout.setOnLoadMoreListener {
            // Raised before the request. onRequestFailed lowers it again if the request fails.
            currentPage ++
            loadData()
        }

        binding.rlvList.adapter = picSquarePicListAdapter

        picSquarePicListAdapter.setOnItemClickListener { adapter, view, position ->
            if (!UserManager.isLogin()){
                UserManager.toLogin(requireContext())
                return@setOnItemClickListener
            }
            val intent = Intent(context,PicGenResultActivity::class.java)
            intent.putExtra("img",dataList[position].imagePath)
            intent.putExtra("taskId",dataList[position].id)
            intent.putExtra("isSquare",true)
            startActivity(intent)
        }

        viewModel.labelPicList.observe(this) {
            if (currentPage == 1){
                dataList.clear()
                // A short page means it is the last one. With limit 20, a 12-item page stops any
                // further load-more.
                if (it.list.size < it.limit){
                    binding.refreshLayout.finishRefreshWithNoMoreData()
                }else{
                    binding.refreshLayout.finishRefresh()
                }
            }
            if (currentPage > 1){
                if (it.list.size < it.limit){
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }else{
                    binding.refreshLayout.finishLoadMore()
                }
            }
            dataList.addAll(it.list)
            picSquarePicListAdapter.notifyDataSetChanged()
        }
        // Runs after the observer is registered, so the first response for page 1 is handled.
        loadData()
    }

    private fun loadData(){
        labelId?.let { viewModel.getLabelPicList(currentPage, it) }
    }

    override fun onRequestFailed(code: Int, msg: String?) {
        super.onRequestFailed(code, msg)
        binding.refreshLayout.finishRefresh()
        // If page 3 fails, currentPage drops back to 2, so the next load-more asks for page 3
        // again.
        if (currentPage > 1){
            currentPage --
            binding.refreshLayout.finishLoadMore(false)
        }
    }

}
