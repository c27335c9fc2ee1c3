/*
 * Shows the user's role chat list and keeps it in step with RoleViewModel. Each onResume asks the
 * view model for the list, and the observer set up in initView replaces the local list and redraws
 * the adapter. Both the swipe menu and the click handlers read roleListData by adapter position,
 * so they depend on it matching what is on screen. Pinning changes a role, saves it through the
 * view model and re-sorts locally. Deleting waits for the view model callback before it removes
 * the row.
 */
package com.drasalio.zhineng.fragment

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.lifecycle.ViewModelProvider
import com.drasalio.zhineng.activity.RoleChatActivity
import com.drasalio.zhineng.activity.RoleClassifyActivity
import com.drasalio.zhineng.activity.RoleSearchActivity
import com.drasalio.zhineng.adapter.ChatListAdapter
import com.drasalio.zhineng.base.BaseFragment
import com.drasalio.zhineng.base.BaseViewModel
import com.drasalio.zhineng.databinding.FragmentNewHomeBinding
import com.drasalio.zhineng.entity.MyRoleBean
import com.drasalio.zhineng.utils.UserManager
import com.drasalio.zhineng.viewmodel.RoleViewModel
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.yanzhenjie.recyclerview.SwipeMenuItem

class NewHomeFragment : BaseFragment<FragmentNewHomeBinding>() {
    companion object {
        fun newInstance(): NewHomeFragment {
            val args = Bundle()
            val fragment = NewHomeFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Built lazily, so it is first created on first use, in initView or onResume, with a factory
     * that is given this fragment.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, BaseViewModel.BaseViewModelFactor(this))
            .get(RoleViewModel::class.java)
    }

    /**
     * Passed to getMyRoleList on each resume; nothing here changes it from 1.
     */
    private var currentPage = 1
    /**
     * This single list is shared by the adapter, the swipe menu and the click handlers. It is
     * filled in place so the adapter keeps the same reference.
     */
    private val roleListData by lazy { arrayListOf<MyRoleBean>() }

    override fun viewInflater(inflater: LayoutInflater): FragmentNewHomeBinding {
        return FragmentNewHomeBinding.inflate(inflater)
    }

    override fun onResume() {
        super.onResume()
        // The list reloads every time the fragment becomes visible, so edits made in other screens
        // show up on return.
        viewModel.getMyRoleList(currentPage)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The menu is built for each row, so the label of the first item follows that row's
        // current isTop value.
        binding.chatList.setSwipeMenuCreator { _, swipeRightMenu, position ->
            val pinMenuItem = SwipeMenuItem(requireContext())
                .setBackgroundColor(Color.parseColor("#FF7649DC"))
                .setTextColor(Color.WHITE)
                .setTextSize(16)
                .setHeight(MATCH_PARENT)
                .setWidth(QMUIDisplayHelper.dpToPx(80))
                .setTextTypeface(Typeface.DEFAULT)
                .setText(if (roleListData[position].isTop) "取消置顶" else "置顶")
            // Added first, so menuBridge.position 0 means this item below.
            swipeRightMenu.addMenuItem(pinMenuItem)

            val deleteMenuItem = SwipeMenuItem(requireContext())
                .setBackgroundColor(Color.parseColor("#FFDC5849"))
                .setTextColor(Color.WHITE)
                .setTextSize(16)
                .setHeight(MATCH_PARENT)
                .setWidth(QMUIDisplayHelper.dpToPx(80))
                .setTextTypeface(Typeface.DEFAULT)
                .setText("删除")
            swipeRightMenu.addMenuItem(deleteMenuItem)
        }
        val chatListAdapter = ChatListAdapter(roleListData)
        binding.chatList.setOnItemMenuClickListener { menuBridge, position ->
            if (menuBridge.position == 0) {
                roleListData[position].isTop = !roleListData[position].isTop
                viewModel.updateMyRole(roleListData[position])
                // Newest message first, then pinned roles moved to the top
                if (roleListData.size > 1)
                    // Sorts by descending lastMsgTime. For example, times 5, 9 and 7 become 9, 7,
                    // 5.
                    roleListData.sortWith { a, b ->
                        compareValues(0 - a.lastMsgTime, 0 - b.lastMsgTime)
                    }
                if (roleListData.size > 1)
                    // false sorts before true, so pinned rows come first. Kotlin's sortWith is
                    // stable, so the newest-first order from the previous sort stays within each
                    // group. For example, 9 pinned with 7 and 5 unpinned gives 9, 7, 5.
                    roleListData.sortWith { a, b ->
                        compareValues(!a.isTop, !b.isTop)
                    }
                // A full refresh is needed because sorting can move every row.
                chatListAdapter.notifyDataSetChanged()
            } else {
                // The row is removed only inside the callback given to delMyRole, not straight
                // away, at the role's position then, as the list may have been reloaded or sorted.
                val role = roleListData[position]
                viewModel.delMyRole(role) {
                    val index = roleListData.indexOf(role)
                    if (index != -1) {
                        roleListData.removeAt(index)
                        chatListAdapter.notifyItemRemoved(index)
                    }
                }
            }
            // The menu is closed after either action.
            menuBridge.closeMenu()
        }
        chatListAdapter.setOnItemClickListener { _, _, position ->
            if (!UserManager.isLogin()) {
                UserManager.toLogin(requireContext())
                return@setOnItemClickListener
            }
            val intent = Intent(requireContext(), RoleChatActivity::class.java)
            // The role is passed whole as an extra, so MyRoleBean must be a type Intent can carry.
            intent.putExtra("role", roleListData[position])
            startActivity(intent)
        }
        binding.chatList.adapter = chatListAdapter
        binding.searchBtn.setOnClickListener {
            startActivity(Intent(requireContext(), RoleSearchActivity::class.java))
        }
        binding.btnAdd.setOnClickListener {
            startActivity(Intent(requireContext(), RoleClassifyActivity::class.java))
        }
        // The observer is tied to the fragment's lifecycle. Each emission replaces the whole list,
        // and any local sort order is lost.
        viewModel.myRoleListData.observe(this) {
            roleListData.clear()
            roleListData.addAll(it)
            chatListAdapter.notifyDataSetChanged()
        }
    }
}
