/*
 * Presents a blocking consent dialog whose message carries two clickable titles, and each title
 * opens WebActivity with its own address and title. The constructor builds everything. It inflates
 * DialogSplashBinding, styles the window, builds a SpannableString over the message, and wires
 * both buttons. Accepting calls MMKVUtil.setGuide, dismisses the dialog and then runs
 * onOkCallback. Declining ends the process, so the user cannot close the dialog without choosing
 * one of the two.
 */
package com.drasalio.zhineng.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import com.drasalio.zhineng.activity.WebActivity
import com.drasalio.zhineng.databinding.DialogSplashBinding
import com.drasalio.zhineng.utils.Global
import com.drasalio.zhineng.utils.MMKVUtil
import kotlin.system.exitProcess

class SplashDialog(context: Context,
                   onOkCallback:  () -> Unit) : Dialog(context) {



    init {
        val binding = DialogSplashBinding.inflate(layoutInflater)

        // 透明背景、全宽并加深遮罩
        window?.apply {
            // An empty ColorDrawable makes the window background transparent, so only the inflated
            // layout is drawn.
            setBackgroundDrawable(ColorDrawable())

            val layoutParams = attributes

            // 清除decorView的顶部、底部和左右内边距
            decorView.setPadding(0, 0, 0, 0)
            setDimAmount(0.9f)
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            // The width is set on the attributes object and then assigned back, so the window
            // applies it.
            attributes = layoutParams
        }
        setContentView(binding.root)
        // Neither the back key nor a tap outside dismisses the dialog, which leaves the two
        // buttons as the only exits.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        val text = "欢迎使用Ai Nova，为了更好地保护您的隐私和个人信息安全，我们根据国家法律法规拟定了《用户协议》和《隐私政策》，请您在使用前仔细阅读并同意。"

        val spannable = SpannableString(text)

        // 设置《用户协议》的点击事件
        val userAgreementStart = text.indexOf("《")
        // The first '《' and the first '》' enclose the first title. setSpan treats its end as
        // exclusive, so end + 1 includes the closing bracket. Both brackets occur in the literal,
        // so neither index is -1.
        val userAgreementEnd = text.indexOfFirst { it == '》' }
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebActivity.toThis(context,"http://app.example/user.html","用户协议" )
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
                ds.color = Color.parseColor("#FF5B7AFD")
            }
        }, userAgreementStart, userAgreementEnd + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 设置最后一个《隐私政策》的点击事件
        val secondPrivacyPolicyStart = text.indexOfLast { it == '《' }
        // The last '《' and the last '》' enclose the second title. With exactly two bracketed
        // titles in the text, this span does not overlap the first one.
        val privacyPolicyEnd = text.indexOfLast { it == '》' }
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebActivity.toThis(context, Global.PRIVACY_POLICY_URL,"隐私政策" )
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
                ds.color = Color.parseColor("#FF5B7AFD")
            }
        }, secondPrivacyPolicyStart, privacyPolicyEnd + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvContent.text = spannable
        // Without LinkMovementMethod the TextView does not pass taps to a ClickableSpan. The
        // transparent highlight stops a colored flash over the tapped span.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        binding.tvContent.highlightColor = Color.TRANSPARENT
        binding.btnOk.setOnClickListener {
            // The guide flag is saved before the dialog is dismissed and before the callback runs.
            MMKVUtil.setGuide()
            dismiss()
            onOkCallback()
        }
        binding.btnCancel.setOnClickListener {
            dismiss()
            // The dialog is dismissed first, then exitProcess(0) terminates the whole app process.
            exitProcess(0)
        }
    }
}
