/*
 * Builds a role card that can be shared. The image and text views are filled from RoleItemBean,
 * then a task posted 100 ms later draws a QR code, captures layoutPic as a bitmap and wires the
 * four share buttons to that bitmap. The delay gives layout time to run, so ivQrCode has a
 * measured height and layoutPic can be drawn. The captured picture holds whatever the views show
 * at that moment, including the Glide-loaded avatar only if it has arrived. The window is full
 * width, wraps its content height, and cannot be cancelled by back presses or outside taps.
 */
package com.drasalio.zhineng.view

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.provider.MediaStore
import android.view.ViewGroup
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.drawToBitmap
import com.bumptech.glide.Glide
import com.drasalio.zhineng.R
import com.drasalio.zhineng.databinding.DialogRoleShareBinding
import com.drasalio.zhineng.entity.RoleItemBean
import com.drasalio.zhineng.utils.CacheUtils
import com.drasalio.zhineng.utils.OtherUtils
import com.drasalio.zhineng.utils.ToastUtil
import com.drasalio.zhineng.utils.UserManager
import com.king.zxing.util.CodeUtils

class RoleShareDialog(context: Context, roleItemBean: RoleItemBean) : Dialog(context) {

    init {
        val binding = DialogRoleShareBinding.inflate(layoutInflater)
        val window = window
        if (window != null) {
            //设置Dialog背景大小的显示区域
            window.setBackgroundDrawable(ColorDrawable())
            val attributes = window.attributes
            window.decorView.setPadding(0, 0, 0, 0) //此行代码为让内容全屏显示
            window.setDimAmount(0.9f) //背景透明度
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = attributes
        }

        //填充数据
        Glide.with(context).load(roleItemBean.img).into(binding.ivAvatar)
        // Null fields show as empty text, except the like number, which falls back to "0".
        binding.tvName.text = roleItemBean.roleName ?: ""
        binding.tvUseNum.text = roleItemBean.addPersonNum?.toString() ?: ""
        binding.tvGoodNum.text = roleItemBean.likeNumber?.toString() ?: "0"
        binding.tvClassify.text = roleItemBean.classifyItemBean?.classifyName ?: ""
        binding.tvDesc.text = roleItemBean.detailIntroduce ?: ""

        setContentView(binding.root)
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        binding.closeBtn.setOnClickListener {
            dismiss()
        }

        //填充二维码内容
        val defaultDrawable = context.resources.getDrawable(R.mipmap.ic_launcher)
        val defaultBitmap = defaultDrawable.toBitmap()
        //提前填充二维码
        binding.layoutPic.postDelayed({
            if (UserManager.isLogin()) {
                // The !! here depends on isLogin() returning true only when currentUser is set.
                val inviteUrl = UserManager.currentUser!!.user.inviteUrl
                val inviteCode = UserManager.currentUser!!.user.inviteCode
                // The QR content is the invite URL with the invite code appended as the novacode
                // query parameter, e.g. url u and code c give "u?novacode=c". Its side is 1.1
                // times the measured height of ivQrCode, e.g. 200 px gives 220 px. That height is
                // known only after layout.
                val qrcodeBitmap =
                    CodeUtils.createQRCode(
                        "$inviteUrl?novacode=$inviteCode",
                        (binding.ivQrCode.measuredHeight * 1.1).toInt(),
                        defaultBitmap
                    )
                binding.ivQrCode.setImageBitmap(qrcodeBitmap)
            } else {
                // Without a login, the QR code encodes a fixed home page instead of an invite
                // link.
                val qrcodeBitmap =
                    CodeUtils.createQRCode(
                        "https://www.app-home.example",
                        (binding.ivQrCode.measuredHeight * 1.1).toInt(),
                        defaultBitmap
                    )
                binding.ivQrCode.setImageBitmap(qrcodeBitmap)
            }

            //延迟一会儿拿到bitmap
            val bitmap = binding.layoutPic.drawToBitmap()

            //分享
            binding.shareFirst.setOnClickListener {
                OtherUtils.sharePic(bitmap, 0)
                dismiss()
            }
            binding.shareSecond.setOnClickListener {
                OtherUtils.sharePic(bitmap, 1)
                dismiss()
            }
            binding.shareThird.setOnClickListener {
                // This saves through MediaStore.insertImage with a null title and description on
                // every Android version, with no Q branch as in PicShareDialog.
                MediaStore.Images.Media.insertImage(
                    context.contentResolver,
                    bitmap,
                    null,
                    null
                )
                ToastUtil.show(context, "保存成功")
                dismiss()
            }
            binding.shareFourth.setOnClickListener {
                val intent = Intent()
                intent.action = Intent.ACTION_SEND
                // CacheUtils turns the captured card into a Uri, which is sent as EXTRA_STREAM
                // through a chooser titled in the app's language.
                val uri = CacheUtils.instance.bitmap2uri(context, bitmap)
                intent.type = "image/*"
                intent.putExtra(Intent.EXTRA_STREAM, uri)
                context.startActivity(Intent.createChooser(intent, "分享到"))
                dismiss()
            }
        }, 100)
    }
}
