/*
 * Shows the user's invite code, invite link and a QR code built from the two, and lists invited
 * users page by page with header totals. The refresh and load-more listeners set currentPage and
 * then request that page. The single inviteList observer reads currentPage to decide whether to
 * replace the totals and list or to append to them. onRequestFailed undoes a load-more's page
 * increment. A code entered through InvCodeDialog is sent by requestInvite, whose callback hides
 * the entry row.
 */
package com.drasalio.zhineng.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.drasalio.zhineng.R
import com.drasalio.zhineng.adapter.MyInviteListAdapter
import com.drasalio.zhineng.base.BaseActivity
import com.drasalio.zhineng.base.BaseViewModel
import com.drasalio.zhineng.databinding.ActivityMyInviteBinding
import com.drasalio.zhineng.entity.InviteItemBean
import com.drasalio.zhineng.utils.ClipboardUtil
import com.drasalio.zhineng.utils.ToastUtil
import com.drasalio.zhineng.utils.UserManager
import com.drasalio.zhineng.view.InvCodeDialog
import com.drasalio.zhineng.view.InvShareDialog
import com.drasalio.zhineng.viewmodel.UserViewModel
import com.king.zxing.util.CodeUtils
import com.qmuiteam.qmui.util.QMUIDisplayHelper

class MyInviteActivity : BaseActivity<ActivityMyInviteBinding>() {

    private lateinit var adapter: MyInviteListAdapter
    val viewModel: UserViewModel by lazy {
        ViewModelProvider(this, BaseViewModel.BaseViewModelFactor(this)).get(UserViewModel::class.java)
    }
    /**
     * Page number of the latest request; the observer and onRequestFailed both read it to tell a
     * refresh (1) from a load-more (above 1), so it must be updated before each request is sent.
     */
    private var currentPage = 1
    /**
     * Backing list shared with the adapter; it is changed in place and then the adapter is
     * notified, never replaced.
     */
    private val dataList = ArrayList<InviteItemBean>()

    override fun viewInflater(inflater: LayoutInflater): ActivityMyInviteBinding {
        return ActivityMyInviteBinding.inflate(inflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        adapter = MyInviteListAdapter(dataList)
        binding.rlvList.adapter = adapter
        binding.refreshLayout.setOnRefreshListener {
            currentPage = 1
            viewModel.getInviteList(currentPage)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            currentPage++
            viewModel.getInviteList(currentPage)
        }
        binding.tvCode.text = UserManager.currentUser?.user?.inviteCode ?: ""
        binding.tvLink.text = UserManager.currentUser?.user?.inviteUrl ?: ""
        // The row for entering another user's code is hidden only when invited equals 0; a missing
        // user or any other value leaves it visible.
        binding.layoutInvCode.visibility =
            if (UserManager.currentUser?.user?.invited == 0) View.GONE else View.VISIBLE

        val logo = resources.getDrawable(R.mipmap.ic_launcher).toBitmap()
        // The encoded text is inviteUrl followed by "?novacode=" and inviteCode, so a code of AB12
        // yields a link ending in ?novacode=AB12, drawn at 200dp converted to pixels with the
        // launcher icon as the centre logo.
        val qrCode = CodeUtils.createQRCode(
            UserManager.currentUser!!.user.inviteUrl + "?novacode=" + UserManager.currentUser!!.user.inviteCode,
            QMUIDisplayHelper.dpToPx(200),
            logo
        )
        binding.ivQrCode.setImageBitmap(qrCode)

        binding.layoutInvCode.setOnClickListener {
            if (!UserManager.isLogin()) {
                UserManager.toLogin(this)
                return@setOnClickListener
            }
            InvCodeDialog(this) {
                requestInvite(it)
            }.show()
        }
        viewModel.inviteList.observe(this, Observer {
            // On page 1 the header totals are rewritten and the list is cleared before the append
            // below, so a refresh replaces the rows instead of adding to them.
            if (currentPage == 1) {
                binding.firstTab.text = it.inviteNumber.toString()
                binding.secondTab.text = it.baseReward.toString()
                binding.thirdTab.text = it.extraReward.toString()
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
            // a page with fewer than 15 entries is the last one
            binding.refreshLayout.setNoMoreData(it.list.isEmpty() || it.list.size < 15)
            // Appending after the page-1 clear means later pages extend the list: two full pages
            // of 15 give 30 rows.
            dataList.addAll(it.list)
            adapter.notifyDataSetChanged()
        })
        viewModel.getInviteList(currentPage)
        binding.layoutMyCode.setOnClickListener {
            ClipboardUtil.copyToClipboard(this, binding.tvCode.text.toString())
        }
        binding.layoutMyLink.setOnClickListener {
            ClipboardUtil.copyToClipboard(this, binding.tvLink.text.toString())
        }

        binding.btnInv.setOnClickListener {
            if (!UserManager.isLogin()) {
                UserManager.toLogin(this)
                return@setOnClickListener
            }
            InvShareDialog(
                this,
                UserManager.currentUser!!.user.inviteUrl + "?novacode=" + UserManager.currentUser!!.user.inviteCode
            ).show()
        }
    }

    /**
     * Sends the entered code; the callback shows a toast, hides the entry row and asks the view
     * model to reload the user's data.
     */
    private fun requestInvite(code: String) {
        viewModel.inviteCode(code) {
            ToastUtil.show(this, "填写成功")
            binding.layoutInvCode.visibility = View.GONE
            viewModel.refreshUserData()
        }
    }

    /**
     * When a load-more fails, currentPage steps back, so failing on page 3 leaves it at 2 and the
     * next load-more requests page 3 again; a failed refresh only stops the refresh indicator.
     */
    override fun onRequestFailed(code: Int, msg: String?) {
        super.onRequestFailed(code, msg)
        if (currentPage == 1) {
            binding.refreshLayout.finishRefresh()
        } else {
            currentPage--
            binding.refreshLayout.finishLoadMore(false)
        }
    }
}
