/*
 * Shows the user's profile screen: nickname, avatar, membership status and counts of pictures,
 * collections and invites, plus buttons that open other screens. onResume calls updateUserInfo.
 * When logged out, that method fills in placeholder text; when logged in, it asks UserViewModel
 * for person data and fills in the counts later in a callback, then applies the cached UserManager
 * user. initView sets the top padding, wires the static click handlers and observes
 * updateUserData, which stores the new user in UserManager and renders again. A scanned invite
 * code returns through onActivityResult to requestInvite, which refreshes user data on completion.
 */
package com.drasalio.zhineng.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater

import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.drasalio.zhineng.R
import com.drasalio.zhineng.activity.AboutUsActivity
import com.drasalio.zhineng.activity.CoinBuyActivity
import com.drasalio.zhineng.activity.CollectActivity
import com.drasalio.zhineng.activity.MyInviteActivity
import com.drasalio.zhineng.activity.MyPicActivity
import com.drasalio.zhineng.activity.PurchaseCenterActivity
import com.drasalio.zhineng.activity.QRCodeActivity
import com.drasalio.zhineng.activity.UserInfoActivity
import com.drasalio.zhineng.activity.WebActivity
import com.drasalio.zhineng.adapter.AiCreateListAdapter
import com.drasalio.zhineng.base.BaseFragment
import com.drasalio.zhineng.base.BaseViewModel
import com.drasalio.zhineng.databinding.FragmentMineBinding
import com.drasalio.zhineng.entity.AiCreateItem
import com.drasalio.zhineng.utils.Global
import com.drasalio.zhineng.utils.NumUtils
import com.drasalio.zhineng.utils.OtherUtils
import com.drasalio.zhineng.utils.ToastUtil
import com.drasalio.zhineng.utils.UserManager
import com.drasalio.zhineng.viewmodel.UserViewModel
import com.gyf.immersionbar.ImmersionBar

class MineFragment : BaseFragment<FragmentMineBinding>() {


    /**
     * Created on first access and scoped to this fragment through ViewModelProvider(this), so
     * later reads return the same UserViewModel while the fragment's store lives.
     */
    val viewModel by lazy {
        ViewModelProvider(this, BaseViewModel.BaseViewModelFactor(this)).get(
            UserViewModel::class.java
        )
    }

    private var adapter: AiCreateListAdapter? = null
    override fun viewInflater(inflater: LayoutInflater): FragmentMineBinding {
        return FragmentMineBinding.inflate(layoutInflater)
    }

    companion object{
        /**
         * A single MineFragment, built lazily on first access and then shared by every caller of
         * instance.
         */
        val instance: MineFragment by lazy {  MineFragment() }
    }

    override fun onResume() {
        super.onResume()
        updateUserInfo()

    }


    /**
     * Renders the current login state and is called again from onResume and from the
     * updateUserData observer, so it must tolerate repeated calls on the same views.
     */
    fun updateUserInfo() {

        if (!UserManager.isLogin()) {
            binding.tvNickname.text = "暂未登陆"
            binding.tvVipStatus.text = "请先登录"
            Glide.with(this)
                .load(R.drawable.ic_avatar)
                .placeholder(R.drawable.ic_avatar)
                .into(binding.ivAvatar)
            binding.tvPicCount.text = "-"
            binding.tvCollectCount.text = "-"
            binding.tvShareCount.text = "-"
        }else{
            // The counts are filled in only when the callback delivers a non-null result; a null
            // result leaves whatever text the views already show.
            viewModel.getPersonData {
                if (it!=null){
                    binding.tvPicCount.text = NumUtils.numberFormatK(it.paintCountNumber?.toLong())
                    binding.tvCollectCount.text = NumUtils.numberFormatK(it.myCollectNumber?.toLong())
                    binding.tvShareCount.text = NumUtils.numberFormatK(it.inviteNumber?.toLong())
                }
            }
        }
        // This runs after either branch, so whenever a cached user exists its name, status and
        // avatar overwrite the placeholder text and avatar set above.
        val user = UserManager.currentUser?.user
        user?.let {
            binding.tvVip.text = if ( it.roleType > 1) "已解锁全部功能" else "升级解锁全部功能"
            binding.tvNickname.text = it.name
            // A roleType of 0 or 1 shows the trial count, and 2 or more shows expireAt up to its
            // first space; Kotlin's substringBefore returns the whole string when there is no
            // space.
            binding.tvVipStatus.text = if ( it.roleType < 2) "剩余试用次数${it.usedNumber}" else  "会员到期时间：${it.expireAt.substringBefore(" ")}"
            Glide.with(this)
                .load(it.avatar)
                .placeholder(R.drawable.ic_avatar)
                .into(binding.ivAvatar)
        }

        // These listeners are set on every call, and each call replaces the view's previous
        // listener, so only one handler per view stays active.
        binding.layoutMyPic.setOnClickListener {
            if (!UserManager.isLogin()){
                UserManager.toLogin(requireContext())
                return@setOnClickListener
            }
            startActivity(Intent(context, MyPicActivity::class.java))
        }
        binding.btnCoin.setOnClickListener {
            if (!UserManager.isLogin()){
                UserManager.toLogin(requireContext())
                return@setOnClickListener
            }
            startActivity(Intent(context, CoinBuyActivity::class.java))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.root.setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0)
        adapter = AiCreateListAdapter(R.layout.item_mine_list, AiCreateItem.getMineItems())

        // Fills the same header fields as updateUserInfo so the cached user shows up before the
        // first onResume; the avatar and counts wait for updateUserInfo.
        val user = UserManager.currentUser?.user
        user?.let {
            binding.tvVip.text = if ( it.roleType > 1) "已解锁全部功能" else "升级解锁全部功能"
            binding.tvNickname.text = it.name
            binding.tvVipStatus.text = if ( it.roleType < 2) "剩余试用次数${it.usedNumber}" else  "会员到期时间：${it.expireAt.substringBefore(" ")}"
        }

        binding.btnSetting.setOnClickListener {
            if (UserManager.isLogin())
            {
                startActivity(Intent(requireContext(), UserInfoActivity::class.java))
            }else{
                UserManager.toLogin(requireContext())
            }
        }

        binding.layoutUser.setOnClickListener {
            if (UserManager.isLogin())
            {
                startActivity(Intent(requireContext(), UserInfoActivity::class.java))
            }else{
                UserManager.toLogin(requireContext())
            }
        }

        // Uses the fragment as the lifecycle owner. When a current user exists, the new user
        // object replaces the old one and login stores it again; with no current user, only the
        // screen is rendered again.
        viewModel.updateUserData.observe(this) {
            UserManager.currentUser?.let { currentUser ->
                currentUser.user =it
                UserManager.login(currentUser)
            }
            updateUserInfo()
        }

        binding.ivTop.setOnClickListener {
            PurchaseCenterActivity.toThis(requireContext())
        }
        // 3399 is the request code for the invite QR scan
        binding.btnScan.setOnClickListener {
            startActivityForResult(Intent(requireContext(), QRCodeActivity::class.java),3399)
        }
        binding.layoutOnlineService.setOnClickListener {
            OtherUtils.wxCustomerService()
        }
        binding.layoutPrivacyAgreement.setOnClickListener {
            WebActivity.toThis(requireContext(),Global.PRIVACY_POLICY_URL,"隐私协议")
        }
        binding.layoutTermsOfService.setOnClickListener {
            WebActivity.toThis(requireContext(),Global.USER_AGREEMENT_URL,"服务条款")
        }
        binding.layoutShare.setOnClickListener {
            OtherUtils.shareUrl("http://site.example/")
        }
        binding.layoutAbout.setOnClickListener {
            startActivity(Intent(requireContext(), AboutUsActivity::class.java))
        }

        // Unlike the picture, coin and invite-history entries, this entry opens without a login
        // check.
        binding.layoutCollect.setOnClickListener {
            startActivity(Intent(requireContext(), CollectActivity::class.java))
        }
        binding.layoutInvHistory.setOnClickListener {
            if (!UserManager.isLogin()){
                UserManager.toLogin(requireContext())
                return@setOnClickListener
            }
            startActivity(Intent(requireContext(), MyInviteActivity::class.java))
        }


    }

    /**
     * After inviteCode calls back, the lambda shows a confirmation toast and asks the view model
     * to reload user data, which can reach the screen again through updateUserData.
     */
    private fun requestInvite(code: String) {
        viewModel.inviteCode(code) {
            ToastUtil.show(requireContext(),"填写成功")
            viewModel.refreshUserData()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when(requestCode){
            3399 -> {
                // Any result code other than RESULT_OK and RESULT_CANCELED for the scan is ignored
                // without a message.
                if (resultCode == Activity.RESULT_OK){
                    // Missing result data or a missing "novacode" extra ends the handling without
                    // a message.
                    data?.let {
                        val code = it.getStringExtra("novacode")
                        code?.let { inviteCode -> requestInvite(inviteCode) }
                    }
                }else if (resultCode == Activity.RESULT_CANCELED){
                    ToastUtil.show(requireContext(),"邀请二维码无效")
                }

            }
        }
        // Called for every request code after local handling, so other results still reach the
        // base implementation.
        super.onActivityResult(requestCode, resultCode, data)
    }

}
