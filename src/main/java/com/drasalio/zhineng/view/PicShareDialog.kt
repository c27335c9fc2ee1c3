/*
 * Shows a full-screen dialog with four actions for a bitmap the caller passes in. Two actions call
 * OtherUtils.sharePic with different second arguments, one saves the bitmap to the device's
 * images, and one opens a system share chooser. The close button works at once, but the four
 * action buttons get their listeners only in a task posted 100 ms after construction, so taps
 * before then do nothing. Each action dismisses the dialog after it runs.
 */
package com.drasalio.zhineng.view

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.provider.MediaStore
import android.view.ViewGroup
import com.drasalio.zhineng.databinding.DialogPicShareBinding
import com.drasalio.zhineng.utils.CacheUtils
import com.drasalio.zhineng.utils.FileUtils
import com.drasalio.zhineng.utils.OtherUtils
import com.drasalio.zhineng.utils.ToastUtil

class PicShareDialog(context: Context, bitmap: Bitmap) : Dialog(context) {

    init {
        val binding = DialogPicShareBinding.inflate(layoutInflater)
        // If the dialog has no window, the sizing below is skipped and the theme's default size
        // stays.
        val window = window
        if (window != null) {
            //设置布局全屏显示，实际为决定Dialog背景大小的显示区域
            window.setBackgroundDrawable(ColorDrawable())
            val attributes = window.attributes
            window.decorView.setPadding(0, 0, 0, 0) //此行代码为让内容全屏显示
            window.setDimAmount(0.5f) //背景透明度
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.height = ViewGroup.LayoutParams.MATCH_PARENT
            // Writing the attributes back is what applies the MATCH_PARENT width and height edited
            // above.
            window.attributes = attributes
        }
        setContentView(binding.root)
        // Back presses and outside taps do not close the dialog; only the close button or one of
        // the four actions does.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        binding.closeBtn.setOnClickListener {
            dismiss()
        }

        //延迟绑定分享按钮的点击事件
        binding.closeBtn.postDelayed({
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
                // From Android 10 (Q) the save goes through FileUtils.saveImageInQ; older versions
                // insert straight into MediaStore with a null title and description.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    FileUtils.saveImageInQ(bitmap)
                } else {
                    MediaStore.Images.Media.insertImage(
                        context.contentResolver,
                        bitmap,
                        null,
                        null
                    )
                }
                ToastUtil.show(context, "保存成功")
                dismiss()
            }
            binding.shareFourth.setOnClickListener {
                val intent = Intent()
                intent.action = Intent.ACTION_SEND
                val uri = CacheUtils.instance.bitmap2uri(context, bitmap)
                intent.type = "image/*"
                intent.putExtra(Intent.EXTRA_STREAM, uri)
                context.startActivity(Intent.createChooser(intent, "分享到"))
                dismiss()
            }
        }, 100)
    }
}
