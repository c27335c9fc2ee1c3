/*
 * Shows a non-cancellable offer dialog with a live countdown to midnight. It reports the user's
 * choice through onClickAction, true for buy and false for close, before dismissing.
 */
package com.drasalio.zhineng.view

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.CountDownTimer
import com.drasalio.zhineng.databinding.DialogBuyBackBinding
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import java.util.Calendar

class BuyBackDialog(context: Context, val onClickAction: (isOk: Boolean) -> Unit) : Dialog(context) {

    lateinit var downTimer: CountDownTimer

    init {
        val binding = DialogBuyBackBinding.inflate(layoutInflater)
        window?.run {
            setBackgroundDrawable(ColorDrawable())
            val lp = attributes
            setDimAmount(0.9f)
            decorView.setPadding(0, 0, 0, 0)
            lp.width = QMUIDisplayHelper.dpToPx(300)
            attributes = lp
        }

        // A one-second timer that restarts itself in onFinish, giving a tick about every second
        // until the dialog is dismissed.
        downTimer = object : CountDownTimer(1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                val calendar = Calendar.getInstance()
                val hour: Int = calendar.get(Calendar.HOUR_OF_DAY)

                // Shows the time left until the next midnight; at 14:05:30 this gives 09, 54, 29.
                binding.tvHours.text = String.format("%02d", 23 - hour)
                binding.tvMinute.text = String.format("%02d", 59 - calendar.get(Calendar.MINUTE))
                binding.tvSecond.text = String.format("%02d", 59 - calendar.get(Calendar.SECOND))
            }

            override fun onFinish() {
                downTimer.start()
            }
        }.also { it.start() }

        setContentView(binding.root)

        setCancelable(false)
        setCanceledOnTouchOutside(false)

        setOnDismissListener {
            // Stops the self-restarting timer, which would otherwise keep ticking and updating
            // views after the dialog is gone.
            downTimer.cancel()
        }

        binding.btnBuy.setOnClickListener {
            onClickAction.invoke(true)
            dismiss()
        }

        binding.tvClose.setOnClickListener {
            onClickAction.invoke(false)
            dismiss()
        }
    }
}
