/*
 * Base screen for view-binding activities: it locks the screen to portrait, inflates the binding
 * through the subclass, wires the shared back button and user-data observers, sets the content
 * view, then hands off to the subclass's initView. The lazily created UserViewModel feeds
 * UserManager. onResume asks it to refresh while logged in, and its LiveData results flow back
 * through the observers set up in onCreate. EventBus registration follows onStart/onStop. Loading
 * dialogs and request failures are handled for any IView caller through one reusable QMUITipDialog
 * field.
 */
package com.drasalio.zhineng.base

import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.drasalio.zhineng.R
import com.drasalio.zhineng.base.BaseViewModel.BaseViewModelFactor
import com.drasalio.zhineng.utils.MMKVUtil
import com.drasalio.zhineng.utils.OneKeyLoginHelper
import com.drasalio.zhineng.utils.ToastUtil
import com.drasalio.zhineng.utils.UserManager
import com.drasalio.zhineng.viewmodel.UserViewModel
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseActivity<T : ViewBinding> : AppCompatActivity(), IView {
    lateinit var binding: T
        protected set

    private var loadingDialog: QMUITipDialog? = null
    abstract fun viewInflater(inflater: LayoutInflater): T
    abstract fun initView(savedInstanceState: Bundle?)
    protected val TAG: String = javaClass.name

    open fun getPageTitle(): String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            // Set before super.onCreate; any exception is only printed, so creation continues.
            this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onCreate(savedInstanceState)
        actionBar?.hide()
        supportActionBar?.hide()

        // Built before the observers and setContentView, and initView runs last, so subclasses
        // always find binding and content in place.
        binding = viewInflater(layoutInflater)
        try {
            // Layouts without back_btn make this call fail on a null view; the catch just skips
            // the wiring.
            binding.root.findViewById<ImageView>(R.id.back_btn).setOnClickListener {
                this.onBackPressed()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A partial user update is merged only into an existing session; with no current user it
        // is ignored.
        userViewModel.updateUserData.observe(this) {
            val loginUser = UserManager.currentUser
            if (loginUser != null) {
                loginUser.user = it
                UserManager.login(loginUser)
                handleUserInfoUpdate()
            }
        }
        // A full user result replaces the stored login wholesale.
        userViewModel.userData.observe(this) {
            UserManager.login(it)
        }
        setContentView(binding.root)
        // When MMKVUtil.guide is set, the one-key login page is prepared before the subclass
        // initialises.
        if (MMKVUtil.guide) OneKeyLoginHelper.INSTANCE.accelerateLoginPage()
        initView(savedInstanceState)

    }

    override val life: CoroutineScope get() {
        return this.lifecycleScope
    }

    override fun isActive(): Boolean = !this.isFinishing

    /**
     * An empty message falls back to the default text. Any open dialog is dismissed first so the
     * field tracks only one. Because the dialog is not cancelable, only hideLoading or a later
     * showLoading closes it.
     */
    override fun showLoading(msg: String) {
        var message = msg
        if (msg == "") message = "正在加载..."
        // 取消现有Dialog
        loadingDialog?.dismiss()
        // 实例化loading
        loadingDialog = QMUITipDialog.Builder(this)
            .setTipWord(message)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .create()
        loadingDialog?.setCancelable(false)
        loadingDialog?.setCanceledOnTouchOutside(false)
        loadingDialog?.show()
    }

    override fun showLoading() = showLoading("正在加载...")
    override fun hideLoading() {
        loadingDialog?.dismiss()
    }

    override fun onResume() {
        // Subclasses can opt out by overriding getUserInfo; the refreshed data returns through the
        // userData observer.
        if (UserManager.isLogin() && getUserInfo()) {
            userViewModel.refreshUserData()
        }
        super.onResume()
    }

    open fun getUserInfo(): Boolean = true
    open fun handleUserInfoUpdate() {}
    override fun onStart() {
        super.onStart()
        // The isRegistered check stops a second register call, which EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Kept view models hold this activity as their view; a recreated one gets its own.
        if (isChangingConfigurations) viewModelStore.clear()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBusDefault(string: String) {
        return
    }

    override fun getResources(): Resources {
        return super.getResources()
    }

    /**
     * Resolution is deferred until first access and defaults to BaseViewModelFactor(view), so the
     * model is scoped to the given activity's store.
     */
    inline fun <reified VM : BaseViewModel> BaseActivity<T>.viewModel(
        view: BaseActivity<T>,
        factory: ViewModelProvider.Factory? = null,
    ): Lazy<VM> {
        return lazy {
            return@lazy ViewModelProvider(
                view,
                factory ?: BaseViewModelFactor(view)
            ).get(VM::class.java)
        }
    }

    /**
     * First touched in onCreate by the observers, which is when this store-scoped instance is
     * created.
     */
    val userViewModel: UserViewModel by lazy {
        ViewModelProvider(this, BaseViewModelFactor(this)).get(UserViewModel::class.java)
    }

    /**
     * Every failure is logged. Code 2 also ends the session and opens login, and a non-null
     * message is toasted as well.
     */
    override fun onRequestFailed(code: Int, msg: String?) {
        Log.e(TAG, "onRequestFailed: code:\t$code \nmsg:\t$msg")
        if (code == 2) {
            UserManager.logout()
            UserManager.toLogin(this)
        }
        if (msg != null) ToastUtil.show(this, msg)
    }
}
