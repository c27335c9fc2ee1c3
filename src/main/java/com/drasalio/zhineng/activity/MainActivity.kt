/*
 * Hosts the app's four bottom tabs, keeping one fragment per tab in a single container and
 * switching between them by hiding and showing. It also runs the in-app update flow: an update
 * check is observed, a dialog offers the newer version, a download runs on a background thread and
 * reports back to the UI thread, and the finished file is handed to an install intent. A stored
 * picture-generation task id restarts the generation service, and sticky PicGenEvent posts drive a
 * status icon. currentPos records which fragment is visible between tab switches.
 */
package com.drasalio.zhineng.activity

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.drasalio.zhineng.R
import com.drasalio.zhineng.base.BaseActivity
import com.drasalio.zhineng.base.BaseViewModel
import com.drasalio.zhineng.databinding.ActivityMainBinding
import com.drasalio.zhineng.entity.event.PicGenEvent
import com.drasalio.zhineng.fragment.AiCreateFragment
import com.drasalio.zhineng.fragment.MineFragment
import com.drasalio.zhineng.fragment.NewHomeFragment
import com.drasalio.zhineng.fragment.PicGenerateFragment
import com.drasalio.zhineng.service.PicGeningService
import com.drasalio.zhineng.utils.DownloadHelper
import com.drasalio.zhineng.utils.MMKVUtil
import com.drasalio.zhineng.utils.ToastUtil
import com.drasalio.zhineng.view.UpdateDialog
import com.drasalio.zhineng.viewmodel.MainViewModel
import com.google.android.material.tabs.TabLayout
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import kotlin.concurrent.thread
import kotlin.system.exitProcess

class MainActivity : BaseActivity<ActivityMainBinding>() {
    private lateinit var fragments: Array<Fragment>
    /**
     * Tab bar height saved when the keyboard appears and restored when it hides; it stays 0 until
     * the keyboard first shows.
     */
    private var tabLayoutHeight = 0
    /**
     * Assigned only when the update observer finds a newer version, and onDownloading reads it, so
     * it must be set before startDownload runs.
     */
    internal lateinit var updateDialog: UpdateDialog

    /**
     * Index into fragments of the visible tab; -1 means nothing is shown yet, so the first
     * onTabSelect hides nothing.
     */
    private var currentPos = -1

    val viewModel by lazy { ViewModelProvider(this, BaseViewModel.BaseViewModelFactor(this)).get(
        MainViewModel::class.java) }

    override fun viewInflater(inflater: LayoutInflater): ActivityMainBinding {
        return ActivityMainBinding.inflate(inflater)
    }

    private var isFirst = true

    override fun initView(savedInstanceState: Bundle?) {
        QMUIStatusBarHelper.translucent(this)

        QMUIKeyboardHelper.setVisibilityEventListener(this) { visible, _ ->
            if (visible) {
                // The height is read before it is zeroed so that hiding the keyboard can restore
                // the measured value.
                tabLayoutHeight = binding.tabLayout.height
                binding.tabLayout.layoutParams.height = 0
            } else {
                binding.tabLayout.layoutParams.height = tabLayoutHeight
            }
            false
        }

        viewModel.updateData.observe(this) {
            // Example: version id 3 with updateVersion id 5 shows the dialog; equal ids, or either
            // version missing, show nothing.
            if (it.version != null && it.updateVersion != null && it.version!!.id < it.updateVersion!!.id) {
                updateDialog = UpdateDialog(this)
                updateDialog.setVersionBean(it.updateVersion)
                updateDialog.setOnAgreeAction {
                        startDownload(it.updateVersion.downloadPath!!)
                    }.show()
            }
        }
        viewModel.checkUpdate()
        initTab()
        // -1 means no pending task; any other id is passed to the service under the "taskId"
        // extra.
        if(MMKVUtil.picTaskId != -1) {
            val intent = Intent(this, PicGeningService::class.java)
            intent.putExtra("taskId", MMKVUtil.picTaskId)
            startService(intent)
        }
    }

    private fun initTab() {
        val titles = resources.getStringArray(R.array.main_bottom_tab_titles)
        val icons = resources.obtainTypedArray(R.array.main_bottom_tab_icons)
        // The order must match the title and icon arrays, since one tab index picks all three, and
        // the listener casts index 3 to MineFragment.
        fragments = arrayOf(
            NewHomeFragment.newInstance(),
            AiCreateFragment.instance,
            PicGenerateFragment.newInstance(),
            MineFragment.instance)

        titles.forEachIndexed { index, s ->
            val tab = binding.tabLayout.newTab()
            val view = View.inflate(this, R.layout.item_main_tab, null)
            view.findViewById<TextView>(R.id.title).text = s
            // Falls back to resource id 0 if the icon array has fewer entries than the titles.
            view.findViewById<ImageView>(R.id.icon).setImageResource(icons.getResourceId(index, 0))
            tab.customView = view
            binding.tabLayout.addTab(tab)
        }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                onTabSelect(tab.position)
                // The mine tab refreshes the user info each time it is selected
                if(tab.position == 3) {
                    (fragments[tab.position] as MineFragment).updateUserInfo()
                }
            }
        })

        // The typed array is only read while the tabs are built, so it is released once the loop
        // ends.
        icons.recycle()
        // The listener is added after the tabs, so no selection event fires for the first tab;
        // this call shows it directly.
        onTabSelect(0)
    }


    override fun onDestroy() {
        super.onDestroy()

        // Only leaving the app ends it; a recreate (e.g. a configuration change) keeps the process.
        if (isFinishing) exitProcess(0)

    }


    internal fun startDownload(downloadPath: String) {
        // The download runs off the main thread, and each callback posts to the UI thread because
        // it touches views.
        thread {
            DownloadHelper.startDownload(this, downloadPath, object : DownloadHelper.OnDownloadListener {
                override fun onDownloadSuccess(file: File) {
                    runOnUiThread { iniAPK(file) }
                }

                override fun onDownloading(progress: Int) {
                    runOnUiThread {
                        // Progress is applied only while the dialog is visible.
                        if (updateDialog.isShowing) updateDialog.setProgress(progress)
                    }
                }

                override fun onDownloadFailed(e: Exception) {
                    runOnUiThread { ToastUtil.show(this@MainActivity, "下载失败，请重试") }
                }
            })
        }
    }


    /**
     * On API 24 and above, a FileProvider content URI with the "packageName.fileprovider"
     * authority is used with read permission granted. Older versions get a plain file URI.
     */
    internal fun iniAPK(file: File) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val uri: Uri

        //判读版本是否在7.0以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            //参数二:  在AndroidManifest中的android:authorities值
            uri = FileProvider.getUriForFile(this, "${packageName}.fileprovider", file)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.setDataAndType(uri, "application/vnd.android.package-archive")
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
        }
        startActivity(intent)
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun handlePicGenEvent(event: PicGenEvent) {
        binding.ivPicGen.visibility = View.VISIBLE
        // Removing the sticky copy keeps this same event from being delivered again to a later
        // subscriber.
        EventBus.getDefault().removeStickyEvent(event)
        // State 1 is success, 0 is in progress, and any other value is shown as failed.
        when(event.state) {
            1 -> binding.ivPicGen.setImageResource(R.drawable.ic_pic_gen_success)
            0 -> binding.ivPicGen.setImageResource(R.drawable.ic_pic_gen_ing)
            else -> binding.ivPicGen.setImageResource(R.drawable.ic_pic_gen_failed)
        }

        // Finished states hide the icon after one second, while the in-progress icon stays
        // visible. The coroutine belongs to lifecycleScope, so it ends with the activity.
        if(event.state != 0) {
            lifecycleScope.async {
                delay(1000)
                binding.ivPicGen.visibility = View.GONE
            }
        }




    }

    private fun onTabSelect(position: Int) {
        val fragment = fragments[position]
        val ft = supportFragmentManager.beginTransaction()
        // Example: with currentPos 0, first selecting tab 2 hides the home fragment, adds the
        // picture fragment and sets currentPos to 2. Later selections only hide and show.
        if (fragment.isAdded) {
            if (currentPos != -1) ft.hide(fragments[currentPos])
            ft.show(fragment)
        } else {
            if (currentPos > -1) {
                ft.hide(fragments[currentPos])
            }
            ft.add(binding.container.id, fragment)
        }
        // Committing synchronously makes isAdded true at once, so the next selection takes the
        // show branch instead of adding twice.
        ft.commitNow()
        currentPos = position
    }

}
