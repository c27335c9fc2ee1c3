/*
 * Shows a full-width invite dialog that the user cannot cancel by back press or outside touch. It
 * renders the invite code as a QR code with the launcher icon embedded, then snapshots the poster
 * layout into one bitmap. The QR generation, the snapshot and every share-button listener are set
 * up inside one delayed callback, so those buttons do nothing until it has run, while the close
 * button works at once. All four share actions reuse the same snapshot bitmap and dismiss the
 * dialog afterwards.
 */
package com.drasalio.zhineng.view

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.provider.MediaStore
import android.text.Html
import android.view.WindowManager
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.drawToBitmap
import com.drasalio.zhineng.R
import com.drasalio.zhineng.databinding.DialogInvShareBinding
import com.drasalio.zhineng.utils.CacheUtils
import com.drasalio.zhineng.utils.OtherUtils
import com.drasalio.zhineng.utils.ToastUtil
import com.king.zxing.util.CodeUtils

class InvShareDialog(context: Context, inviteCode: String):
    Dialog(context){
    init {
        val bind = DialogInvShareBinding.inflate(layoutInflater)
        window?.apply {
            setBackgroundDrawable(ColorDrawable())
            val attr = attributes
            decorView.setPadding(0, 0, 0, 0)
            this.setDimAmount(0.9f)
            attr.width = WindowManager.LayoutParams.MATCH_PARENT
            attr.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = attr
        }

        setContentView(bind.root)
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        bind.closeBtn.setOnClickListener { dismiss() }

        bind.tvFirst.text = Html.fromHtml("每邀请<font color='#AF52DE'>1</font>人，双方各得<font color='#AF52DE'>1</font>天会员")
        bind.tvSecond.text = Html.fromHtml("每邀请<font color='#AF52DE'>7</font>人，邀请者额外得<font color='#AF52DE'>7</font>天会员")
        bind.tvThird.text = Html.fromHtml("每邀请<font color='#AF52DE'>10</font>人，邀请者额外得<font color='#AF52DE'>10</font>天会员")

        val iconDrawable = context.resources.getDrawable(R.mipmap.ic_launcher)
        val icon: Bitmap = iconDrawable.toBitmap()
        // Delay until the layout is measured so the QR code size and snapshot are valid
        bind.layoutPic.postDelayed({
            // The QR side length is 1.1 times the measured image height, truncated: a 200 px view
            // gives (200*1.1).toInt() = 220 px.
            val bitmap = CodeUtils.createQRCode(inviteCode,((bind.ivQrCode.measuredHeight*1.1).toInt()),icon)
            bind.ivQrCode.setImageBitmap(bitmap)
            // The snapshot is taken after the QR bitmap is set, so the shared image contains it;
            // it is captured once and never refreshed.
            val bitmapPic = bind.layoutPic.drawToBitmap()
            bind.shareFirst.setOnClickListener {
                OtherUtils.sharePic(bitmapPic,0)
                dismiss()
            }
            bind.shareSecond.setOnClickListener {
                OtherUtils.sharePic(bitmapPic,1)
                dismiss()
            }
            bind.shareThird.setOnClickListener{
                // Saves the snapshot to the device image collection through MediaStore, then shows
                // the saved toast.
                MediaStore.Images.Media.insertImage(context.contentResolver,bitmapPic,null,null)
                ToastUtil.show(context, "保存成功")
                dismiss()
            }
            bind.shareFourth.setOnClickListener {
                val intent = Intent()
                intent.action = Intent.ACTION_SEND
                // CacheUtils turns the snapshot into a URI, which is attached as EXTRA_STREAM to a
                // generic image send chooser.
                val uri= CacheUtils.instance.bitmap2uri(context, bitmapPic)
                intent.type = "image/*"
                intent.putExtra(Intent.EXTRA_STREAM, uri)
                context.startActivity(Intent.createChooser(intent,"分享到"))
                dismiss()
            }
        },100)


    }
}
