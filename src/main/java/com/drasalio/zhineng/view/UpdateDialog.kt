/*
 * Shows an app update prompt that is configured through chained setters, each of which returns the
 * dialog. Every call to show() inflates a fresh binding, fills in the version and description from
 * versionBean, and wires the buttons. Tapping update calls onAgree and reveals the progress views,
 * which setProgress then drives. Because binding and versionBean are dereferenced with !!,
 * setVersionBean must be called before show, and setProgress only after it.
 */
package com.drasalio.zhineng.view

import android.app.AlertDialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.view.ViewGroup
import com.drasalio.zhineng.databinding.DialogUpdateBinding
import com.drasalio.zhineng.entity.VersionBean

class UpdateDialog(context: Context) : AlertDialog(context){
    var binding: DialogUpdateBinding? = null
    private var versionBean: VersionBean? = null
    private var onAgree: (() -> Unit)? = null

    fun setVersionBean(version: VersionBean?) :UpdateDialog {
        versionBean = version
        return this
    }
    fun setProgress(progress: Int) : UpdateDialog {
        binding!!.apply {
            // For example, progress 45 gives the label text followed by 45 and a single '%',
            // because %% in the format yields one literal percent sign. The bar receives the same
            // value.
            progressTv.text = String.format("升级中%d%%",progress)
            progressBar.progress = progress
        }
        return this
    }
    fun setOnAgreeAction(action: (() -> Unit)) : UpdateDialog{
        onAgree = action
        return this
    }
    override fun show() {
        binding = DialogUpdateBinding.inflate(layoutInflater)
        setView(binding!!.root) // 设置自定义视图到对话框中

        window?.setBackgroundDrawable(ColorDrawable())
        window?.setDimAmount(0.9f)
        window?.decorView?.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.decorView?.layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT

        setCancelable(false)
        setCanceledOnTouchOutside(false)
        versionBean?.apply {
            // A forceUpdate of 1 hides the close button. Since cancel and outside taps are off,
            // updating is then the only way forward.
            if(forceUpdate == 1){
                binding?.closeBtn?.visibility = View.GONE
            }
        }
        binding!!.closeBtn.setOnClickListener { dismiss() }
        binding!!.tvVersion.text = "v${versionBean!!.androidVersion}"
        binding!!.descTv.text = versionBean?.describe
        // ScrollingMovementMethod lets a long description scroll inside its TextView.
        binding!!.descTv.movementMethod = ScrollingMovementMethod.getInstance()
        window?.setBackgroundDrawable(null)
        binding!!.btnUpdate.setOnClickListener {
            onAgree?.invoke()
            binding!!.progressBar.visibility = View.VISIBLE
            binding!!.progressTv.visibility = View.VISIBLE
        }
        super.show()
    }
}
