/*
 * Base fragment for view-binding screens. It inflates the binding in onCreateView, runs the
 * subclass's initView once the view exists, and drops the binding when the view is destroyed. It
 * implements IView with a lifecycle coroutine scope, a single reusable loading dialog and shared
 * request-failure handling. Between onStart and onStop the fragment is registered with EventBus.
 */
package com.drasalio.zhineng.base

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.drasalio.zhineng.base.BaseViewModel.BaseViewModelFactor
import com.drasalio.zhineng.utils.MMKVUtil
import com.drasalio.zhineng.utils.OneKeyLoginHelper
import com.drasalio.zhineng.utils.ToastUtil
import com.drasalio.zhineng.utils.UserManager
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseFragment<T : ViewBinding> : Fragment(), IView {
    private var _binding: T? = null
    /**
     * Throws between onDestroyView and the next onCreateView, when _binding is null.
     */
    val binding: T get() = _binding!!
    private var loadingDialog: QMUITipDialog? = null

    abstract fun viewInflater(inflater: LayoutInflater): T
    abstract fun initView(savedInstanceState: Bundle?)
    protected val TAG: String = javaClass.name


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = viewInflater(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Same guide check as the activity, done once the view hierarchy exists.
        if (MMKVUtil.guide) OneKeyLoginHelper.INSTANCE.accelerateLoginPage()
        initView(savedInstanceState)
    }

    override fun onRequestFailed(code: Int, msg: String?) {
        Log.e(TAG, "onRequestFailed: code:\t$code \nmsg:\t$msg")
        // requireContext throws if the fragment is detached, so this path needs an attached
        // fragment.
        if (code == 2) {
            UserManager.logout()
            UserManager.toLogin(this.requireContext())
        }
        if (msg != null) ToastUtil.show(requireContext(), msg)
    }

    override val life: CoroutineScope get() {
        return this.lifecycleScope
    }

    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        // Pairs with the register in onStart.
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onDestroy() {
        // Cancels coroutines launched through life before the fragment finishes destroying.
        this.lifecycleScope.cancel()
        super.onDestroy()
    }

    /**
     * Same single-dialog rule as the activity. The builder needs an attached context.
     */
    override fun showLoading(text: String) {
        var msg = text
        if (msg == "") msg = "正在加载..."
        // 取消现有Dialog
        loadingDialog?.dismiss()
        // 实例化loading
        loadingDialog = QMUITipDialog.Builder(requireContext())
            .setTipWord(msg)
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

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view so the fragment does not keep it past its view lifecycle; isActive
        // turns false from here.
        _binding = null
    }

    /**
     * Liveness follows the view, not the fragment object, so a retained fragment without a view
     * reports inactive.
     */
    override fun isActive(): Boolean = _binding != null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBusDefault(string: String) {
        // Ensures a subscriber method exists so EventBus registration in onStart does not fail.
        return
    }

    /**
     * Lazily resolves a model from this fragment's own store, falling back to
     * BaseViewModelFactor(view) when no factory is passed.
     */
    inline fun <reified VM : BaseViewModel> BaseFragment<T>.viewModel(
        view: BaseFragment<T>,
        factory: ViewModelProvider.Factory? = null,
    ): Lazy<VM> {
        return lazy {
            return@lazy ViewModelProvider(
                view,
                factory ?: BaseViewModelFactor(view)
            ).get(VM::class.java)
        }
    }
}
