/*
 * Shows one role passed in the "role" intent extra and lets the user like it, share it, and add or
 * open it. On entry it reloads the role by id through getRoleDetail and swaps in the returned
 * object, which the click handlers read afterwards. Liking and adding go to the login flow when
 * the user is not logged in. A successful add marks the role as owned and posts a sticky
 * AddRoleEvent with the role id.
 */
package com.drasalio.zhineng.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.drasalio.zhineng.R
import com.drasalio.zhineng.base.BaseActivity
import com.drasalio.zhineng.base.BaseViewModel
import com.drasalio.zhineng.databinding.ActivityRoleDetailBinding
import com.drasalio.zhineng.entity.RoleItemBean
import com.drasalio.zhineng.entity.event.AddRoleEvent
import com.drasalio.zhineng.utils.ToastUtil
import com.drasalio.zhineng.utils.UserManager
import com.drasalio.zhineng.view.RoleShareDialog
import com.drasalio.zhineng.viewmodel.RoleViewModel
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import org.greenrobot.eventbus.EventBus

class RoleDetailActivity : BaseActivity<ActivityRoleDetailBinding>() {

    private val viewModel by lazy {
        ViewModelProvider(this, BaseViewModel.BaseViewModelFactor(this)).get(
            RoleViewModel::class.java
        )
    }

    override fun viewInflater(inflater: LayoutInflater): ActivityRoleDetailBinding {
        return ActivityRoleDetailBinding.inflate(inflater)
    }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        QMUIStatusBarHelper.translucent(this)

        // The layout params object is changed in place, which pushes the title bar below the
        // translucent status bar.
        var lp = binding.titleLayout.layoutParams as RelativeLayout.LayoutParams
        lp.topMargin = QMUIStatusBarHelper.getStatusbarHeight(this)

        // This is a var because the detail callback replaces it, and the click handlers always
        // read the current value.
        var role = intent.getParcelableExtra<RoleItemBean>("role")
        var classifyName = role?.classifyItemBean?.classifyName.orEmpty()
        binding.tvClassify.text = classifyName

        binding.goodBtn.setOnClickListener {
            if (!UserManager.isLogin()) {
                UserManager.toLogin(this)
                return@setOnClickListener
            }
            // The request sends 2 when the role is already liked and 1 when it is not. On success
            // the flag and count are flipped locally, so liked with 5 likes becomes isLike 0 with
            // 4, and a null count is treated as 0.
            var isLike = role?.isLike == 1
            viewModel.roleLike(role!!.id, if (isLike) 2 else 1) {
                role!!.isLike = if (isLike) 0 else 1
                role!!.likeNumber = if (isLike) (role!!.likeNumber ?: 0) - 1 else
                    (role!!.likeNumber ?: 0) + 1
                binding.tvGoodNum.text = role?.likeNumber?.toString() ?: "0"
                binding.goodBtn.setImageResource(if (role?.isLike == 1) R.drawable.ic_role_good else R.drawable.ic_role_good_p)
            }
        }

        binding.shareBtn.setOnClickListener {
            val dialog = RoleShareDialog(this, role!!)
            dialog.show()
        }

        // This throws if the intent carried no role. The server copy then replaces the extra's
        // object, and its isHas decides the button label.
        viewModel.getRoleDetail(role!!.id) {
            role = it

            Glide.with(this).load(role?.img)
                .into(binding.ivAvatar)
            binding.tvName.text = role?.roleName.orEmpty()
            binding.tvUseNum.text = role?.addPersonNum?.toString().orEmpty()
            binding.btnAdd.text = if (role?.isHas == 1) "打开" else "获取"
            binding.tvGoodNum.text = role?.likeNumber?.toString() ?: "0"
            binding.tvDesc.text = role?.detailIntroduce.orEmpty()
            binding.goodBtn.setImageResource(if (it.isLike == 1) R.drawable.ic_role_good else R.drawable.ic_role_good_p)
        }


        //点击添加：已拥有则打开聊天，否则添加角色
        binding.btnAdd.setOnClickListener {
            if (!UserManager.isLogin()) {
                UserManager.toLogin(this)
                return@setOnClickListener
            }
            // An owned role opens chat with the record that getMyRoleNativeByRoleId looks up by
            // id. If that lookup gives null, a toast is shown instead.
            if (role?.isHas == 1) {
                viewModel.getMyRoleNativeByRoleId(role!!.id) {
                    if (it == null) {
                        ToastUtil.show(this, "打开失败，请从聊天列表访问")
                    } else {
                        val intent = Intent(this@RoleDetailActivity, RoleChatActivity::class.java)
                        intent.putExtra("role", it)
                        startActivity(intent)
                    }
                }
            } else {
                // After a successful add, the button is relabelled to "打开", which sends the next
                // tap down the open branch. The event is sticky, so subscribers that register
                // later still receive it.
                viewModel.addMyRole(role!!) {
                    role!!.isHas = 1
                    binding.btnAdd.text = if (role!!.isHas == 1) "打开" else "获取"

                    EventBus.getDefault().postSticky(AddRoleEvent(role!!.id))
                }
            }
        }

    }


}
