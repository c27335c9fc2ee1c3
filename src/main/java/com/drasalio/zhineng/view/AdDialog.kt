/*
 * Shows a non-cancellable, heavily dimmed dialog with a close button and two ways forward: opening
 * the purchase center or playing a reward ad. Every button dismisses it.
 */
package com.drasalio.zhineng.view

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import com.drasalio.zhineng.activity.PurchaseCenterActivity
import com.drasalio.zhineng.databinding.DialogAdBinding
import com.drasalio.zhineng.utils.AdUtils

class AdDialog(context: Activity) : Dialog(context) {

    init {
        val binding = DialogAdBinding.inflate(layoutInflater)
        window?.run {
            setBackgroundDrawable(ColorDrawable())
            val lp = attributes
            setDimAmount(0.9f)
            decorView.setPadding(0, 0, 0, 0)
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes = lp
        }
        setContentView(binding.root)

        // With back press and outside touch disabled, the three buttons are the only way to close
        // it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        binding.closeBtn.setOnClickListener { dismiss() }

        binding.btnBuy.setOnClickListener {
            PurchaseCenterActivity.toThis(context)
            dismiss()
        }

        binding.btnAd.setOnClickListener {
            // The dialog closes right away rather than waiting for the ad to finish.
            AdUtils.loadRewardAd(context) {  }
            dismiss()
        }
    }
}
