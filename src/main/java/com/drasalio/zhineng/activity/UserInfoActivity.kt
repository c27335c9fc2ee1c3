/*
 * Shows the cached signed-in user from UserManager.currentUser and lets them edit that profile.
 * initView fills the nickname, id, avatar and phone row and wires the clicks: copy the id, rename
 * through a dialog, pick and crop a new avatar, bind a phone through one-key login, and log out.
 * Each edit calls UserViewModel and, inside the callback passed to it, updates both the view and
 * the cached user object, so handleUserInfoUpdate later rereads the new values.
 * handleUserInfoUpdate repeats only the text and phone-row part of initView.
 */
package com.drasalio.zhineng.activity

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.drasalio.zhineng.R
import com.drasalio.zhineng.base.BaseActivity
import com.drasalio.zhineng.base.BaseViewModel
import com.drasalio.zhineng.databinding.ActivityUserInfoBinding
import com.drasalio.zhineng.utils.ClipboardUtil
import com.drasalio.zhineng.utils.GlideEngine
import com.drasalio.zhineng.utils.OneKeyLoginHelper
import com.drasalio.zhineng.utils.UserManager
import com.drasalio.zhineng.view.LogoutDialog
import com.drasalio.zhineng.view.TipDialog
import com.drasalio.zhineng.view.UserNameEditDialog
import com.drasalio.zhineng.viewmodel.UserViewModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropImageEngine

class UserInfoActivity : BaseActivity<ActivityUserInfoBinding>() {

    /**
     * Built on first access through the activity's ViewModelProvider with BaseViewModelFactor;
     * later accesses return that same instance.
     */
    val viewModel: UserViewModel by lazy {
        ViewModelProvider(this, BaseViewModel.BaseViewModelFactor(this)).get(UserViewModel::class.java)
    }

    override fun viewInflater(inflater: LayoutInflater): ActivityUserInfoBinding {
        return ActivityUserInfoBinding.inflate(inflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Runs at the start of initView, before the phone row can call showLogin.
        OneKeyLoginHelper.INSTANCE.accelerateLoginPage()
        //更新UI
        // With no cached user this whole block is skipped, so only btnLogout gets a click handler.
        UserManager.currentUser?.user?.let { user ->
            binding.tvNickname.text = user.name
            binding.tvUserId.text = user.id.toString()
            binding.tvUserId.setOnClickListener {
                // Copies the same string that tvUserId shows.
                ClipboardUtil.copyToClipboard(this@UserInfoActivity, user.id.toString())
            }
            Glide.with(this@UserInfoActivity)
                .load(user.avatar)
                .placeholder(R.drawable.ic_avatar)
                .into(binding.ivAvatar)
            // An empty mobile counts as unbound: the row opens one-key login, with an empty
            // completion block, and the label gets the highlight colour.
            if (user.mobile.isEmpty()) {
                binding.layoutPhone.setOnClickListener {
                    OneKeyLoginHelper.INSTANCE.showLogin(this@UserInfoActivity) {

                    }
                }
                binding.tvUserPhone.text = "去绑定"
                binding.tvUserPhone.setTextColor(Color.parseColor("#FF7D66FF"))
            } else {
                binding.tvUserPhone.setTextColor(Color.WHITE)
                binding.tvUserPhone.text = user.mobile.let {
                    // Only numbers longer than 7 characters are masked, by replacing indices 3 to
                    // 6; for example "12345678901" becomes "123****8901". Numbers of 7 characters
                    // or fewer are shown unchanged.
                    if (it.length > 7) {
                        return@let it.replaceRange(3, 7, "****")
                    } else {
                        return@let it
                    }
                }
            }
            // Confirming the dialog clears the cached user and closes this screen.
            binding.tvLogout.setOnClickListener {
                LogoutDialog(this) {
                    UserManager.logout()
                    finish()
                }.show()
            }
            binding.tvNickname.setOnClickListener {
                UserNameEditDialog(this)
                    .setOnAgreeAction {
                        // Sends the field key "name". The callback's own argument is ignored, and
                        // the label and cached user take the text typed in the dialog.
                        viewModel.updateUserInfo("name", it) { _ ->
                            binding.tvNickname.text = it
                            UserManager.currentUser?.user?.name = it
                        }
                    }
                    .show(binding.tvNickname.text.toString())
            }
            binding.llAvatar.setOnClickListener {
                // Opens the gallery for one image, with a camera entry, and sends the chosen image
                // through the UCrop step below before the result reaches onResult.
                PictureSelector.create(this@UserInfoActivity)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setCropEngine { fragment, srcUri, destinationUri, dataSource, requestCode ->
                        val uCrop = UCrop.of(srcUri, destinationUri, dataSource)
                        // UCrop loads its images through this Glide-backed engine. The bitmap
                        // variant reports the decoded bitmap on success and null on failure.
                        uCrop.setImageEngine(object : UCropImageEngine {
                            override fun loadImage(context: Context, url: String?, imageView: ImageView) {
                                Glide.with(context).load(url).into(imageView)
                            }

                            override fun loadImage(
                                context: Context,
                                url: Uri?, maxWidth: Int, maxHeight: Int,
                                call: UCropImageEngine.OnCallbackListener<Bitmap>?
                            ) {
                                // Glide decodes the image scaled to at most maxWidth by maxHeight
                                // before passing it to UCrop.
                                Glide.with(context).asBitmap()
                                    .override(maxWidth, maxHeight)
                                    .load(url)
                                    .into(object : CustomTarget<Bitmap>() {
                                        override fun onResourceReady(
                                            resource: Bitmap,
                                            transition: Transition<in Bitmap>?
                                        ) {
                                            call?.onCall(resource)
                                        }

                                        // Nothing is held beyond the call to onCall, so clearing
                                        // needs no work.
                                        override fun onLoadCleared(placeholder: Drawable?) {}
                                        override fun onLoadFailed(errorDrawable: Drawable?) {
                                            call?.onCall(null)
                                        }
                                    })
                            }
                        })
                        // A square aspect ratio with a circular dimmed layer, no grid or frame,
                        // and an output of at most 400 by 400 pixels.
                        var options = UCrop.Options().apply {
                            setToolbarTitle("裁剪")
                            setCircleDimmedLayer(true)
                            withAspectRatio(1f, 1f)
                            setShowCropGrid(false)
                            setShowCropFrame(false)
                            setToolbarWidgetColor(Color.WHITE)
                            setToolbarColor(Color.parseColor("#ff242647"))
                            setStatusBarColor(Color.parseColor("#ff242647"))
                            withMaxResultSize(400, 400)
                        }
                        uCrop.withOptions(options)
                        // Passing the fragment and requestCode sends the crop result back to the
                        // picker's fragment, which then delivers it to the listener below.
                        uCrop.start(fragment.requireActivity(), fragment, requestCode);
                    }
                    .setSelectionMode(SelectModeConfig.SINGLE)
                    .isDisplayCamera(true)
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        // A null or empty result does nothing. Otherwise only the first item is
                        // used, and its cutPath, the path of the cropped file, is uploaded.
                        override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
                            result?.let {
                                if (it.isNotEmpty()) {
                                    viewModel.uploadFile(it[0].cutPath) {
                                        it?.let {
                                            // Reads the uploaded file's address from the "url"
                                            // field of the upload response.
                                            val url = it.get("url").asString
                                            // Saves the address under the field key "img". In the
                                            // callback, the avatar view reloads from it and the
                                            // cached user's avatar is set to it.
                                            viewModel.updateUserInfo("img", url) {
                                                Glide.with(this@UserInfoActivity)
                                                    .load(url)
                                                    .placeholder(R.drawable.ic_avatar)
                                                    .into(binding.ivAvatar)
                                                UserManager.currentUser?.user?.avatar = url
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // Cancelling the picker leaves the avatar unchanged.
                        override fun onCancel() {

                        }
                    })
            }
        }
        // Wired outside the user block, so this logout button works even with no cached user.
        // Confirming clears the user and closes the screen.
        binding.btnLogout.setOnClickListener {
            TipDialog(this,"是否退出登录?",{
                UserManager.logout()
                finish()
            }).show()

        }
    }

    /**
     * Refreshes only the nickname, id and phone row from the cached user. The avatar and the click
     * handlers set in initView stay as they are, and with no cached user nothing changes.
     */
    override fun handleUserInfoUpdate() {
        UserManager.currentUser?.user?.let { user ->
            binding.tvNickname.text = user.name
            binding.tvUserId.text = user.id.toString()
            if (user.mobile.isEmpty()) {
                binding.layoutPhone.setOnClickListener {
                    OneKeyLoginHelper.INSTANCE.showLogin(this) {

                    }
                }
                binding.tvUserPhone.text = "去绑定"
                binding.tvUserPhone.setTextColor(Color.parseColor("#FF7D66FF"))
            } else {
                // A number bound since initView leaves the row with no click action, as there.
                binding.layoutPhone.setOnClickListener(null)
                binding.tvUserPhone.setTextColor(Color.WHITE)
                // Uses the same masking rule as initView, with indices 3 to 6 replaced only when
                // the number is longer than 7 characters.
                binding.tvUserPhone.text = if (user.mobile.length > 7) {
                    user.mobile.replaceRange(3, 7, "****")
                } else {
                    user.mobile
                }
            }
        }

    }
}
