/*
 * Shows the result of an image-generation task. The image URL from the "img" extra fills two image
 * views under a blurred layer, and the task details, fetched by id, supply the style, prompt and a
 * button that generates the same style again. initView reads the intent extras, attaches the
 * taskStateData observer, then asks the view model for either the square detail or the task
 * detail. Download and share each load the image again as a bitmap through Glide. For non-VIP
 * users viewing a square item, the prompt sits under a blur that opens the purchase screen, and
 * onResume hides that blur once the user is VIP.
 */
package com.drasalio.zhineng.activity

import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.drasalio.zhineng.base.BaseActivity
import com.drasalio.zhineng.base.BaseViewModel
import com.drasalio.zhineng.databinding.ActivityPicGenResultBinding
import com.drasalio.zhineng.utils.FileUtils
import com.drasalio.zhineng.utils.ToastUtil
import com.drasalio.zhineng.utils.UserManager
import com.drasalio.zhineng.view.PicShareDialog
import com.drasalio.zhineng.viewmodel.PicGenerateViewModel
import com.gyf.immersionbar.ImmersionBar
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

import eightbitlab.com.blurview.RenderScriptBlur

class PicGenResultActivity : BaseActivity<ActivityPicGenResultBinding>() {
    private val viewModel: PicGenerateViewModel by lazy {
        ViewModelProvider(
            this,
            BaseViewModel.BaseViewModelFactor(this)
        ).get(PicGenerateViewModel::class.java)
    }

    override fun getUserInfo(): Boolean {
        return false
    }

    override fun viewInflater(inflater: LayoutInflater): ActivityPicGenResultBinding {
        QMUIStatusBarHelper.translucent(this)
        return ActivityPicGenResultBinding.inflate(inflater)
    }

    /**
     * Runs again on returning from the purchase screen, so a user who has just become VIP sees the
     * prompt without the blur.
     */
    override fun onResume() {
        super.onResume()
        if (UserManager.isVip()) {
            binding.descBlurView.visibility = View.GONE
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        QMUIStatusBarHelper.translucent(this)
        (binding.titleLayout.layoutParams as RelativeLayout.LayoutParams).setMargins(
            0,
            ImmersionBar.getStatusBarHeight(this),
            0,
            0
        )
        binding.tvDesc.movementMethod = ScrollingMovementMethod.getInstance()
        val url = intent.getStringExtra("img")
        // A missing taskId falls back to 0, and a missing isSquare falls back to false, which
        // selects the task-detail request.
        val taskId = intent.getIntExtra("taskId", 0)
        val isSquare = intent.getBooleanExtra("isSquare", false)
        viewModel.taskStateData.observe(this, {
            binding.tvStyle.text = "风格:${it.styleBean.cckText}"
            binding.btnGen.text = "生成同款(${it.styleBean.cckPrice}金币)"
            // Type 2 hides the regenerate button, the style and the prompt, and also skips the
            // blur branch below.
            binding.btnGen.visibility = if (it.type == 2) View.GONE else View.VISIBLE
            binding.tvStyle.visibility = if (it.type == 2) View.GONE else View.VISIBLE
            binding.tvDesc.visibility = if (it.type == 2) View.GONE else View.VISIBLE
            if (!UserManager.isVip() && isSquare && it.type != 2) {
                // After a 200 ms delay, the prompt text is set together with the blur, so a
                // non-VIP square viewer never sees it unblurred.
                binding.tvDesc.postDelayed({
                    binding.descBlurView.visibility = View.VISIBLE
                    binding.tvDesc.text = it.prompt
                    /**高斯模糊*/
                    binding.descBlurView.setupWith(binding.root, RenderScriptBlur(this))
                        .setBlurRadius(10f)
                }, 200)
                binding.descBlurView.setOnClickListener {
                    PurchaseCenterActivity.toThis(this)
                }
            } else {
                binding.tvDesc.text = it.prompt
            }
            // The listener is replaced on every emission, so a click always uses the most recently
            // observed task state.
            binding.btnGen.setOnClickListener { _ ->
                if (it.styleBean.isVip == 1 && !UserManager.isVip()) {
                    ToastUtil.show(this, "当前风格需要开通VIP")
                    PurchaseCenterActivity.toThis(this)
                    return@setOnClickListener
                }
                // Requests one new image with this task's style, prompt and ratio. On success it
                // opens the generating screen with the new task id and closes this screen.
                viewModel.word2Pic(
                    it.styleBean.id,
                    it.prompt,
                    it.ratio,
                    1
                ) { task ->
                    val intent = Intent(this, PicGeningActivity::class.java)
                    intent.putExtra("taskId", task.id)
                    intent.putExtra("styleId", it.styleBean.id)
                    startActivity(intent)
                    finish()
                }
            }
        })
        // Which request runs depends only on isSquare, and both use the same taskId.
        if (isSquare) {
            viewModel.getPicDetail(taskId)
        } else {
            viewModel.getTaskDetail(taskId)
        }
        Glide.with(this).load(url).into(binding.ivBg)
        Glide.with(this).load(url).into(binding.ivWindowBg)

        /**高斯模糊*/
        binding.blurView.setupWith(binding.root, RenderScriptBlur(this))
            .setBlurRadius(10f)
        binding.btnDown.setOnClickListener {
            // The non-null assertion throws if the activity was started without the "img" extra.
            downloadIMG(url!!)
        }
        binding.shareBtn.setOnClickListener {
            Glide.with(this).asBitmap().load(url).into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    PicShareDialog(this@PicGenResultActivity, resource).show()
                }
            })
        }

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun downloadIMG(url: String) {
        Glide.with(this).asBitmap().load(url).into(object : SimpleTarget<Bitmap>() {

            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // The success toast appears as soon as the bitmap loads, before the save call
                // below runs. Android Q and later go through FileUtils, and older versions insert
                // into MediaStore with no title or description.
                ToastUtil.show(this@PicGenResultActivity, "保存成功")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    FileUtils.saveImageInQ(resource)
                } else {
                    MediaStore.Images.Media.insertImage(
                        contentResolver,
                        resource,
                        null,
                        null
                    )
                }
            }
        })
    }

    override fun onRequestFailed(code: Int, msg: String?) {
        super.onRequestFailed(code, msg)
        // Only code 16 gets extra handling here, opening the coin purchase screen; every other
        // code gets only the base class behaviour.
        when (code) {
            16 -> {
                startActivity(Intent(this, CoinBuyActivity::class.java))
            }
        }
    }
}
