/*
 * Shows a dialog that renders the given string as a QR code, with the launcher icon passed to
 * CodeUtils as the logo. The window is 350 dp tall and dims what is behind it at 0.9. Unlike the
 * share dialogs, it keeps Dialog's default cancel behaviour for back presses and outside taps.
 */
package com.drasalio.zhineng.view

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import androidx.core.graphics.drawable.toBitmap
import com.drasalio.zhineng.R
import com.drasalio.zhineng.databinding.DialogQrCodeBinding
import com.king.zxing.util.CodeUtils
import com.qmuiteam.qmui.util.QMUIDisplayHelper

class QRCodeDialog(context: Context, code: String) : Dialog(context) {

    init {
        val binding = DialogQrCodeBinding.inflate(layoutInflater)
        val window = window
        if (window != null) {
            //设置Dialog背景大小的显示区域
            window.setBackgroundDrawable(ColorDrawable())
            val attributes = window.attributes
            window.decorView.setPadding(0, 0, 0, 0) //此行代码为让内容全屏显示
            window.setDimAmount(0.9f) //背景透明度
            // Only the height is set here, so the width keeps the theme's default.
            attributes.height = QMUIDisplayHelper.dpToPx(350)
            window.attributes = attributes
        }
        setContentView(binding.root)

        binding.closeBtn.setOnClickListener {
            dismiss()
        }

        //填充二维码内容
        val defaultDrawable = context.resources.getDrawable(R.mipmap.ic_launcher)
        val defaultBitmap = defaultDrawable.toBitmap()
        // The QR size is 250 dp converted to pixels, e.g. 750 px on a screen with density 3.
        val qrcodeBitmap =
            CodeUtils.createQRCode(code, QMUIDisplayHelper.dpToPx(250), defaultBitmap)
        binding.ivQrCode.setImageBitmap(qrcodeBitmap)
    }
}
