/*
 * Shows a paged list of roles, optionally filtered by category id and keyword, loaded through
 * RoleViewModel. The roleListData observer either replaces or extends listData, depending on
 * currentPage. Each row's add button opens the chat for a role the user already has, or else adds
 * the role and marks it owned in place. A sticky AddRoleEvent marks a matching row owned.
 * onRequestFailed uses isAdd to tell a failed add from a failed page load.
 */
package com.drasalio.zhineng.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.drasalio.zhineng.R
import com.drasalio.zhineng.activity.RoleChatActivity
import com.drasalio.zhineng.adapter.RoleListAdapter
import com.drasalio.zhineng.base.BaseFragment
import com.drasalio.zhineng.base.BaseViewModel
import com.drasalio.zhineng.databinding.FragmentRoleListBinding
import com.drasalio.zhineng.entity.RoleItemBean
import com.drasalio.zhineng.entity.event.AddRoleEvent
import com.drasalio.zhineng.utils.ToastUtil
import com.drasalio.zhineng.utils.UserManager
import com.drasalio.zhineng.viewmodel.RoleViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class RoleListFragment : BaseFragment<FragmentRoleListBinding>() {

    /**
     * The observer and the event handler change this list and then notify roleListAdapter, which
     * is built from it.
     */
    private val listData by lazy { ArrayList<RoleItemBean>() }
    /**
     * Page 1 means a fresh load that clears the list; higher pages append.
     */
    private var currentPage = 1
    private val roleListAdapter by lazy { RoleListAdapter(listData) }
    val viewModel: RoleViewModel by lazy {
        ViewModelProvider(this, BaseViewModel.BaseViewModelFactor(this)).get(RoleViewModel::class.java)
    }
    /**
     * newInstance always sets arguments, and getInt returns 0 for a missing key, so this is 0 when
     * no id was given. Every request sends null for any value of 0 or less.
     */
    val classifyId by lazy { arguments?.getInt("id") ?: -1 }
    val keyword by lazy { arguments?.getString("keyword") }

    override fun viewInflater(inflater: LayoutInflater): FragmentRoleListBinding {
        return FragmentRoleListBinding.inflate(inflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.stateView.showLoading()
        binding.stateView.setOnRetryClickListener {
            // Resetting to page 1 makes the observer clear the list before filling it.
            currentPage = 1
            viewModel.getRoleList(currentPage, keyword, if (classifyId > 0) classifyId else null)
        }

        roleListAdapter.addChildClickViewIds(R.id.btn_add)
        roleListAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (!UserManager.isLogin()) {
                UserManager.toLogin(requireContext())
                return@setOnItemChildClickListener
            }
            val bean = listData[position]
            // When isHas is 1, the role is owned, so the locally stored role is looked up by id. A
            // null result means it can't be opened here.
            if (bean.isHas == 1) {
                viewModel.getMyRoleNativeByRoleId(bean.id) {
                    if (it == null) {
                        ToastUtil.show(requireContext(), "打开失败，请从聊天列表访问")
                        return@getMyRoleNativeByRoleId
                    }
                    val intent = Intent(requireContext(), RoleChatActivity::class.java)
                    intent.putExtra("role", it)
                    startActivity(intent)
                }
            }else {
                // Set before the request so onRequestFailed can tell this failure from a list
                // failure.
                isAdd = true
                viewModel.addMyRole(bean) {
                    isAdd = false
                    // Marks the row owned locally instead of reloading the list.
                    bean.isHas = 1
                    roleListAdapter.notifyItemChanged(position)
                }
            }
        }

        binding.rlvList.adapter = roleListAdapter
        binding.refreshLayout.setOnRefreshListener {
            currentPage = 1
            viewModel.getRoleList(currentPage, keyword, if (classifyId > 0) classifyId else null)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // Advanced before the request and rolled back in onRequestFailed if the request fails.
            currentPage += 1
            viewModel.getRoleList(currentPage, keyword, if (classifyId > 0) classifyId else null)
        }
        viewModel.roleListData.observe(this) {
            binding.stateView.showContent()
            // For example, a pull-to-refresh sets the page to 1, so old rows are dropped. An empty
            // result then shows the empty state.
            if (currentPage == 1) {
                listData.clear()
                binding.refreshLayout.finishRefresh()
                if (it.list.isNullOrEmpty()) {
                    binding.stateView.showEmpty()
                }
            } else {
                // An empty page after the first ends paging.
                if (it.list.isNullOrEmpty()) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    binding.refreshLayout.finishLoadMore(true)
                }
            }
            // A null list adds nothing.
            it.list?.let { rows -> listData.addAll(rows) }
            roleListAdapter.notifyDataSetChanged()
        }
        viewModel.getRoleList(currentPage, keyword, if (classifyId > 0) classifyId else null)
    }

    // Set while adding a role, so a failed add request leaves the list state untouched
    private var isAdd = false
    /**
     * Because the event is sticky, one posted earlier can still reach this handler.
     */
    @Subscribe(sticky = true)
    fun handleAddRoleEvent(event: AddRoleEvent) {
        listData.forEachIndexed { index, roleItemBean ->
            if (roleItemBean.id == event.id) {
                roleItemBean.isHas = 1
                roleListAdapter.notifyItemChanged(index)
                // The event is removed only when a row matches. An event for a role missing from
                // this list stays sticky.
                EventBus.getDefault().removeStickyEvent(event)
            }
        }
    }

    override fun onRequestFailed(code: Int, msg: String?) {
        super.onRequestFailed(code, msg)
        if (isAdd) {
            isAdd = false
            return
        }
        // For example, if page 3 fails, the page drops back to 2, so the next load-more asks for
        // page 3 again.
        if (currentPage > 1) {
            --currentPage
            binding.refreshLayout.finishLoadMore(false)
        } else {
            binding.refreshLayout.finishRefresh()
            binding.stateView.showRetry()
        }
    }

    companion object {
        /**
         * Null arguments are left out of the bundle.
         */
        fun newInstance(id: Int? = null, keyword: String? = null): RoleListFragment {
            val bundle = Bundle()
            if (id != null) {
                bundle.putInt("id", id)
            }
            if (keyword != null) {
                bundle.putString("keyword", keyword)
            }
            return RoleListFragment().apply {
                arguments = bundle
            }
        }
    }
}
