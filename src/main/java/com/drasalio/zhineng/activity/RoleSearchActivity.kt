/*
 * Role search screen with keyword history, hot keywords, a recommended role list and a search
 * result panel. search() runs from the keyboard's search action or from tapping a history or hot
 * chip, and it reads the keyword from etSearch. SearchViewModel's history LiveData is copied into
 * historyListData, which the history adapter shares. Each RoleViewModel role list emission
 * rebuilds the recommendation adapter. Back hides the result panel before it leaves the screen.
 */
package com.drasalio.zhineng.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.drasalio.zhineng.R
import com.drasalio.zhineng.adapter.RoleListAdapter
import com.drasalio.zhineng.adapter.SearchKeywordAdapter
import com.drasalio.zhineng.base.BaseActivity
import com.drasalio.zhineng.base.BaseViewModel
import com.drasalio.zhineng.databinding.ActivityRoleSearchBinding
import com.drasalio.zhineng.entity.KeywordBean
import com.drasalio.zhineng.fragment.RoleListFragment
import com.drasalio.zhineng.utils.ToastUtil
import com.drasalio.zhineng.utils.UserManager
import com.drasalio.zhineng.viewmodel.RoleViewModel
import com.drasalio.zhineng.viewmodel.SearchViewModel
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

class RoleSearchActivity : BaseActivity<ActivityRoleSearchBinding>() {

    val viewModel by lazy { ViewModelProvider(this, BaseViewModel.BaseViewModelFactor(this)).get(SearchViewModel::class.java) }

    val roleViewModel by lazy { ViewModelProvider(this, BaseViewModel.BaseViewModelFactor(this)).get(RoleViewModel::class.java) }

    /**
     * The history adapter holds this same list instance, so the observer refills it in place and
     * notifies rather than assigning a new list.
     */
    private val historyListData by lazy { arrayListOf<KeywordBean>() }

    override fun viewInflater(inflater: LayoutInflater): ActivityRoleSearchBinding {

        QMUIStatusBarHelper.translucent(this)

        return ActivityRoleSearchBinding.inflate(inflater)
    }

    override fun initView(savedInstanceState: Bundle?) {

        // Both keyword lists lay chips out horizontally in wrapping rows, with their own scrolling
        // turned off.
        binding.rlvHistory.layoutManager = ChipsLayoutManager.newBuilder(this)
            .setOrientation(ChipsLayoutManager.HORIZONTAL)
            .setScrollingEnabled(false)
            .build()

        binding.rlvHot.layoutManager = ChipsLayoutManager.newBuilder(this)
            .setOrientation(ChipsLayoutManager.HORIZONTAL)
            .setScrollingEnabled(false)
            .build()


        // Only the IME search action is consumed (returns true); any other action returns false
        // and keeps its default handling.
        binding.etSearch.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search()
                true
            } else
                false
        }

        val historyAdapter = SearchKeywordAdapter(historyListData).apply {
            // The chip's keyword is written into etSearch first, because search() takes its
            // keyword from that text.
            setOnItemClickListener { _, _, position ->
                binding.etSearch.setText(historyListData[position].keyword)
                search()
            }
        }
        binding.rlvHistory.adapter = historyAdapter

        viewModel.historyKeywordList.observe(this, {
            binding.rlvHistory.isVisible = !it.isNullOrEmpty()
            historyListData.clear()
            historyListData.addAll(it)
            binding.rlvHistory.adapter?.notifyDataSetChanged()
            // Hides the whole history section when the copied list is empty.
            binding.historyLayout.isVisible = historyListData.isNotEmpty()
        })

        binding.btnClear.setOnClickListener {
            viewModel.clearHistory()
            binding.historyLayout.isVisible = false
            // Clearing the LiveData's list in place does not notify observers, so the section is
            // hidden by hand on the line above.
            viewModel.historyKeywordList.value?.clear()
        }
        viewModel.getHistory()

        viewModel.getHotKeyword {
            // The click listener indexes into the same list `it` that this adapter was built from.
            val hotAdapter = SearchKeywordAdapter(it).apply {
                setOnItemClickListener { _, _, position ->
                    binding.etSearch.setText(it[position].keyword)
                    search()
                }
            }
            binding.rlvHot.adapter = hotAdapter
        }

        roleViewModel.roleListData.observe(this, {
            // toMutableList copies the list but keeps the same bean objects, so setting isHas on a
            // bean from it.list also changes the adapter's item.
            val roleListAdapter = RoleListAdapter(it.list?.toMutableList()).apply {
                addChildClickViewIds(R.id.btn_add)
                setOnItemChildClickListener { _, view, position ->
                    if (!UserManager.isLogin()) {
                        UserManager.toLogin(this@RoleSearchActivity)
                        return@setOnItemChildClickListener
                    }

                    val bean = it.list!![position]
                    // isHas == 1 opens the chat with the locally stored role, or shows a toast if
                    // none is found. Otherwise the role is added, and its row is redrawn so the
                    // next tap opens the chat.
                    if (bean.isHas == 1) {
                        roleViewModel.getMyRoleNativeByRoleId(bean.id) { myRole ->
                            if (myRole == null) {
                                ToastUtil.show(this@RoleSearchActivity, "打开失败，请从聊天列表访问")
                                return@getMyRoleNativeByRoleId
                            }
                            val intent = Intent(this@RoleSearchActivity, RoleChatActivity::class.java)
                            intent.putExtra("role", myRole)
                            startActivity(intent)
                        }


                    } else {
                        roleViewModel.addMyRole(bean) {
                            bean.isHas = 1
                            notifyItemChanged(position)
                        }
                    }

                }
            }
            binding.rlvRecommend.adapter = roleListAdapter
        })

        binding.btnCancel.setOnClickListener {
            onBackPressed()
        }

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the recommendations and their isHas flags reload after
        // returning from login or chat.
        roleViewModel.getRoleList(
            1,
            null,
            null,
            1
        )
    }

    override fun onBackPressed() {
        // The first back press closes the results, and a second one leaves.
        if (binding.searchResultLayout.isVisible) {
            binding.searchResultLayout.isVisible = false
        } else {
            super.onBackPressed()
        }
    }

    fun search() {
        viewModel.search(binding.etSearch.text.toString())

        val fragment = RoleListFragment.newInstance(keyword = binding.etSearch.text.toString())

        binding.searchResultLayout.isVisible = true
        // replace swaps out any earlier result fragment instead of stacking it. No back stack
        // entry is added, because onBackPressed hides the panel.
        supportFragmentManager.beginTransaction().replace(R.id.search_result_layout, fragment).commit()
    }

}
