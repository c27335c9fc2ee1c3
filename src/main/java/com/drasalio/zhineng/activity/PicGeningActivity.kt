/*
 * Shows a waiting screen while an image-generation task runs: a looping card pager of sample
 * pictures over a blurred background, and a percentage driven by a ValueAnimator instead of by the
 * server. The animator asks the view model for the task state at set progress steps, and the
 * requestIng flag keeps these polls from overlapping. The task-state observer opens the result
 * screen on status 1, or restarts the animator from the shown value toward 99 on status 0 or 2.
 * Leaving with back hands the task id to MMKVUtil and PicGeningService.
 */
package com.drasalio.zhineng.activity

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout
import androidx.core.animation.doOnEnd
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.drasalio.zhineng.adapter.PicGeningViewPagerAdapter
import com.drasalio.zhineng.base.BaseActivity
import com.drasalio.zhineng.base.BaseViewModel
import com.drasalio.zhineng.databinding.ActivityPicGeningBinding
import com.drasalio.zhineng.entity.PicDetailBean
import com.drasalio.zhineng.service.PicGeningService
import com.drasalio.zhineng.utils.MMKVUtil
import com.drasalio.zhineng.view.SignalCardViewpagerTransformer
import com.drasalio.zhineng.viewmodel.PicGenerateViewModel
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import eightbitlab.com.blurview.RenderScriptBlur
import me.jessyan.autosize.internal.CustomAdapt

class PicGeningActivity : BaseActivity<ActivityPicGeningBinding>(), CustomAdapt {

    /**
     * True while a progress request is in flight; cleared by the task-state observer and
     * onRequestFailed.
     */
    private var requestIng: Boolean = false

    /**
     * Last value that sent a poll, since one integer can repeat over several frames; for example
     * 30 seen on three frames polls only once.
     */
    private var requestProgress = 0;

    private val viewModel: PicGenerateViewModel by lazy {
        ViewModelProvider(
            this,
            BaseViewModel.BaseViewModelFactor(this)
        ).get(PicGenerateViewModel::class.java)
    }

    private var taskId: Int = 0;

    /**
     * Counts 1 to 99 over 20 s with deceleration, so the percentage slows near the end; polls fire
     * at 30, 60 and 90 and at each value from 95 up.
     */
    private val valueAnimator: ValueAnimator by lazy {
        ValueAnimator.ofInt(1, 99).apply {
            this.interpolator = DecelerateInterpolator(1f)
            this.duration = 20_000L
            addUpdateListener {
                currentProgress = it.animatedValue as Int
                binding.tvProgress.text = "$currentProgress%"

                // Poll the task state at fixed progress steps, once per step
                if ((currentProgress % 30 == 0 || currentProgress >= 95) && !requestIng) {
                    if (requestProgress != currentProgress) {
                        requestIng = true
                        requestProgress = currentProgress;
                        viewModel.viewTaskProgress(taskId)
                    }
                }
            }
            // A run that ends at 99 with no poll in flight polls 99 once more; a pending answer
            // then starts the next run.
            doOnEnd {
                if (!requestIng) {
                    requestIng = true
                    viewModel.viewTaskProgress(taskId)
                }
            }
        }
    }

    /**
     * Last value shown, and the starting point of any restarted run.
     */
    private var currentProgress: Int = 1

    override fun viewInflater(inflater: LayoutInflater): ActivityPicGeningBinding {
        QMUIStatusBarHelper.translucent(this)
        return ActivityPicGeningBinding.inflate(inflater)
    }

    override fun initView(savedInstanceState: Bundle?) {

        val styleId = intent.getStringExtra("styleId")

        // On each list emission, moves the title below the status bar and builds the pager; a
        // selected page loads its cckImgPath, or imagePath when that is null or empty, as the
        // background.
        viewModel.samePicListData.observe(this) {

            val layoutParams = binding.titleLayout.layoutParams as RelativeLayout.LayoutParams
            layoutParams.setMargins(0, QMUIStatusBarHelper.getStatusbarHeight(this), 0, 0)

            val adapter = PicGeningViewPagerAdapter(it.toMutableList())
            binding.viewPager.adapter = adapter
            binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    val pic = it[position % it.size]
                    Glide.with(this@PicGeningActivity)
                        .load(if (!pic.cckImgPath.isNullOrEmpty()) pic.cckImgPath else pic.imagePath)
                        .into(binding.ivWindowBg)
                }
            })

            // Starts mid-range so the pager can scroll both ways. onPageSelected maps a position
            // back with position % size, which needs a non-empty list.
            binding.viewPager.setCurrentItem(Int.MAX_VALUE / 2, false)
            binding.viewPager.offscreenPageLimit = 3
        }
        // The list is requested only when the intent carries a styleId.
        styleId?.let { viewModel.getSamePicList(it) }


        binding.blurView.setupWith(binding.root, RenderScriptBlur(this))
            .setBlurRadius(10f)

        // The ViewPager2 keeps its RecyclerView as child 0; 95dp padding on each side with
        // clipToPadding off lets the neighbouring cards show beside the centre one.
        val recyclerView = binding.viewPager.getChildAt(0) as RecyclerView
        recyclerView.apply {
            overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            clipToPadding = false
        }
        val padding = QMUIDisplayHelper.dp2px(this, 95)
        recyclerView.setPadding(padding, 0, padding, 0)

        binding.viewPager.setPageTransformer(SignalCardViewpagerTransformer(binding.viewPager))

        // Falls back to 0 when the intent has no taskId.
        taskId = intent.getIntExtra("taskId", 0)

        viewModel.taskStateData.observe(this) {
            if (it.status == 1) {
                val intent = Intent(this, PicGenResultActivity::class.java)
                intent.putExtra("img", it.imagePath)
                intent.putExtra("taskId", taskId)
                startActivity(intent)
                finish()
            } else if (it.status == 0 || it.status == 2) {
                // For example, status 2 arriving at 60 pauses the run, sets it to 60 to 99, and
                // places it 5 ms in before carrying on.
                valueAnimator.pause()
                valueAnimator.setIntValues(currentProgress, 99)
                valueAnimator.currentPlayTime = 5L
                // A run that has already ended is started again, as pause and resume do nothing on it.
                if (valueAnimator.isStarted) valueAnimator.resume() else valueAnimator.start()
            }
            // Cleared for every status, so the next step or the refresh button can poll.
            requestIng = false
        }

        valueAnimator.start()

        binding.btnRefresh.setOnClickListener {
            // A manual refresh is sent only while no poll is in flight.
            if (!requestIng) {
                viewModel.viewTaskProgress(taskId)
            }
        }
    }

    override fun onBackPressed() {
        // Stores the task id and passes it to PicGeningService before the screen closes.
        MMKVUtil.savePicTaskId(taskId)
        val intent = Intent(this, PicGeningService::class.java)
        intent.putExtra("taskId", taskId)
        startService(intent)
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stopped without its end poll, so it no longer updates or polls for a closed screen.
        valueAnimator.removeAllListeners()
        valueAnimator.cancel()
    }

    override fun onRequestFailed(code: Int, msg: String?) {
        // Clears the flag so a failed request does not block later polls.
        requestIng = false
        super.onRequestFailed(code, msg)
    }

    /**
     * AutoSize scales by height, as isBaseOnWidth is false, against a design height of 840.
     */
    override fun getSizeInDp(): Float {
        return 840f
    }

    override fun getUserInfo(): Boolean {
        return true
    }

    override fun isBaseOnWidth(): Boolean {
        return false
    }
}
