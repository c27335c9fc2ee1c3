/*
 * Shows a full-width consent dialog that cannot be cancelled by back press or outside touch. Its
 * content text carries two clickable spans, each opening WebActivity with a document page and
 * title. Only the OK button runs onOkCallback; cancel simply dismisses without invoking it.
 */
package com.drasalio.zhineng.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.WindowManager
import com.drasalio.zhineng.activity.WebActivity
import com.drasalio.zhineng.databinding.DialogSplashBinding
import com.drasalio.zhineng.utils.Global

class LoginPolicyDialog(context: Context, onOkCallback: () -> Unit):
    Dialog(context) {
    init {
        val bind = DialogSplashBinding.inflate(layoutInflater)
        window?.apply {
            setBackgroundDrawable(ColorDrawable())
            val attr = attributes
            decorView.setPadding(0, 0, 0, 0)
            this.setDimAmount(0.9f)
            attr.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes = attr
        }

        setContentView(bind.root)
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        val str = "我已阅读并同意《用户协议》和《隐私政策》"
        val spanableInfo: SpannableString = SpannableString(str)
        spanableInfo.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebActivity.toThis(context,"http://app.example/user.html","用户协议")
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false //设置下划线无
                ds.color = Color.parseColor("#FF5B7AFD")
            }
        }, str.indexOf("《", 0), str.indexOf("》") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)


        spanableInfo.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebActivity.toThis(context, Global.PRIVACY_POLICY_URL,"隐私政策")
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false //设置下划线无
                ds.color = Color.parseColor("#FF5B7AFD")
            }
        }, str.lastIndexOf("《"), str.lastIndexOf("》") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        bind.tvContent.text = spanableInfo
        bind.tvContent.movementMethod = LinkMovementMethod.getInstance() //添加后超链可点击
        // A transparent highlight hides the colored box that the link movement method draws over a
        // pressed span.
        bind.tvContent.highlightColor = Color.TRANSPARENT

        bind.btnOk.setOnClickListener {
            onOkCallback.invoke()
            dismiss()
        }
        bind.btnCancel.setOnClickListener { dismiss() }
    }
}
