/*
 * Drives a phone-number one-tap login and phone-binding flow on top of the PhoneNumberAuthHelper
 * SDK, through one shared instance. init registers the SDK key and builds two page configs.
 * checkEnvAvailable and showLogin then start SDK requests whose results all arrive in
 * mTokenListener. The flags isCheckEnv and isLogin, set by whichever call came last, decide
 * whether a result goes to the environment callback, the fallback screens or the server login/bind
 * call in loginSuccessCallback.
 */
package com.drasalio.zhineng.utils

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.Toast

import com.drasalio.zhineng.MyApplication
import com.drasalio.zhineng.R
import com.drasalio.zhineng.activity.BindPhoneActivity
import com.drasalio.zhineng.activity.LoginActivity
import com.drasalio.zhineng.base.BaseResponse
import com.google.gson.Gson
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class OneKeyLoginHelper {

    private lateinit var loginConfig: AuthUIConfig
    private lateinit var bindingConfig: AuthUIConfig

    /**
     * Flipped by each click with code 700003 in the UI listener and reset to false by every
     * showLogin call.
     */
    private var isChecked = false

    companion object {
        /**
         * Created on first access under a lock; construction already calls
         * PhoneNumberAuthHelper.getInstance with MyApplication.application, so that must be set
         * before INSTANCE is first touched.
         */
        val INSTANCE: OneKeyLoginHelper by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { OneKeyLoginHelper() }
    }

    /**
     * Must run before showLogin; otherwise reading loginConfig or bindingConfig throws
     * UninitializedPropertyAccessException.
     */
    fun init() {
        // The SDK key is registered first, before any UI config is applied or any request is made.
        mAliComAuthHelper.setAuthSDKInfo(Global.ALI_PHONE_KEY)

        // The login page has fixed labels, unlike bindingConfig below, whose button and switch
        // texts depend on isLogin.
        loginConfig = AuthUIConfig.Builder()
            .setNavHidden(true) //隐藏导航栏
            .setStatusBarColor(Color.parseColor("#1C1C20"))
            .setPageBackgroundDrawable(ColorDrawable(Color.parseColor("#1C1C20")))
            .setNumberSizeDp(34)
            .setNumberColor(Color.WHITE)
            .setNumFieldOffsetY(252) //手机号栏相对于标题栏下边缘y偏移
            .setSloganOffsetY(311)
            .setLogoImgDrawable(MyApplication.application.getDrawable(R.drawable.pic_splash))
            .setLogoHeight(120)
            .setLogoWidth(100)
            .setSloganTextColor(Color.parseColor("#FF666666"))
            .setLightColor(true)
            .setSloganTextSizeDp(12)
            .setAppPrivacyOne("用户协议", Global.USER_AGREEMENT_URL)
            .setAppPrivacyTwo("用户隐私协议", Global.PRIVACY_POLICY_URL)
            .setAppPrivacyColor(Color.parseColor("#FFBEC2C8"), Color.parseColor("#FF536CF9"))
            .setPrivacyTextSizeDp(12)
            .setLogBtnOffsetY(386) //登录按钮相对于标题栏下边缘y偏移
            .setLogBtnText("一键登录")
            .setLogBtnHeight(50)
            .setLogBtnTextSizeDp(18)
            .setLogBtnBackgroundDrawable(MyApplication.application.getDrawable(R.drawable.phone_btn_bg))
            .setLogBtnTextColor(Color.parseColor("#FFFFFF"))
            .setSwitchOffsetY(457) //切换账号相对于标题栏下边缘y偏移
            .setSwitchAccTextSizeDp(12)
            .setSwitchAccTextColor(Color.parseColor("#FF666666"))
            .setSwitchAccText("其他手机号登录")
            .setLogBtnToastHidden(false) //不隐藏登录按钮吐司
            .setPrivacyAlertIsNeedShow(true) //设置隐私弹窗是否需要展示，设置为false之后隐私弹窗默认自动同意
            .setPrivacyAlertIsNeedAutoLogin(true) //设置是否需要自动登录
            .setPrivacyAlertMaskIsNeedShow(true) //设置是否需要展示隐私弹窗遮罩
            .setPrivacyAlertWidth(280) //隐私弹窗宽
            .setPrivacyAlertHeight(200) //隐私弹窗高
            .setPrivacyAlertCornerRadiusArray(intArrayOf(15, 15, 15, 15)) //隐私弹窗圆角
            .setPrivacyAlertContentHorizontalMargin(20) //左右边距
            .setPrivacyAlertContentVerticalMargin(10) //内容（标题、协议按钮）上下边距
            .setPrivacyAlertCloseBtnShow(false) //是否显示弹窗关闭按钮
            .setPrivacyAlertBtnTextColor(Color.WHITE) //弹窗按钮文字颜色
            .setPrivacyAlertContentBaseColor(Color.parseColor("#333333")) //弹窗内容区域非协议部分字体颜色
            .setPrivacyAlertBtnBackgroundImgDrawable(MyApplication.application.getDrawable(R.drawable.phone_btn_bg))
            .setPrivacyAlertBtnHeigth(40) //弹窗按钮高
            .setPrivacyAlertBtnTextSize(18)
            .setPrivacyAlertBtnWidth(200) //弹窗按钮宽
            .setPrivacyAlertBtnTextSize(16)
            .setCheckedImgDrawable(MyApplication.application.getDrawable(R.drawable.ic_checkbox_p))
            .setUncheckedImgDrawable(MyApplication.application.getDrawable(R.drawable.ic_checkbox))
            .setPrivacyAlertContentTextSize(12)
            .setPrivacyAlertTitleTextSize(20)
            .create()

        // Same layout values as loginConfig, but the two labels are picked from isLogin at the
        // moment init runs; with the default false they are "一键绑定" and "其他手机号绑定", and later
        // showLogin calls do not rebuild them.
        bindingConfig = AuthUIConfig.Builder()
            .setNavHidden(true) //隐藏导航栏
            .setStatusBarColor(Color.parseColor("#1C1C20"))
            .setPageBackgroundDrawable(ColorDrawable(Color.parseColor("#1C1C20")))
            .setNumberSizeDp(34)
            .setNumberColor(Color.WHITE)
            .setNumFieldOffsetY(252) //手机号栏相对于标题栏下边缘y偏移
            .setSloganOffsetY(311)
            .setLogoImgDrawable(MyApplication.application.getDrawable(R.drawable.pic_splash))
            .setLogoHeight(120)
            .setLogoWidth(100)
            .setSloganTextColor(Color.parseColor("#FF666666"))
            .setLightColor(true)
            .setSloganTextSizeDp(12)
            .setAppPrivacyOne("用户协议", Global.USER_AGREEMENT_URL)
            .setAppPrivacyTwo("用户隐私协议", Global.PRIVACY_POLICY_URL)
            .setAppPrivacyColor(Color.parseColor("#FFBEC2C8"), Color.parseColor("#FF536CF9"))
            .setPrivacyTextSizeDp(12)
            .setLogBtnOffsetY(386) //登录按钮相对于标题栏下边缘y偏移
            .setLogBtnText(if (!isLogin) "一键绑定" else "一键登录")
            .setLogBtnHeight(50)
            .setLogBtnTextSizeDp(18)
            .setLogBtnBackgroundDrawable(MyApplication.application.getDrawable(R.drawable.phone_btn_bg))
            .setLogBtnTextColor(Color.parseColor("#FFFFFF"))
            .setSwitchOffsetY(457) //切换账号相对于标题栏下边缘y偏移
            .setSwitchAccTextSizeDp(12)
            .setSwitchAccTextColor(Color.parseColor("#FF666666"))
            .setSwitchAccText(if (isLogin) "其他手机号登录" else "其他手机号绑定")
            .setLogBtnToastHidden(false) //不隐藏登录按钮吐司
            .setPrivacyAlertIsNeedShow(true) //设置隐私弹窗是否需要展示，设置为false之后隐私弹窗默认自动同意
            .setPrivacyAlertIsNeedAutoLogin(true) //设置是否需要自动登录
            .setPrivacyAlertMaskIsNeedShow(true) //设置是否需要展示隐私弹窗遮罩
            .setPrivacyAlertWidth(280) //隐私弹窗宽
            .setPrivacyAlertHeight(200) //隐私弹窗高
            .setPrivacyAlertCornerRadiusArray(intArrayOf(15, 15, 15, 15)) //隐私弹窗圆角
            .setPrivacyAlertContentHorizontalMargin(20) //左右边距
            .setPrivacyAlertContentVerticalMargin(10) //内容（标题、协议按钮）上下边距
            .setPrivacyAlertCloseBtnShow(false) //是否显示弹窗关闭按钮
            .setPrivacyAlertBtnTextColor(Color.WHITE) //弹窗按钮文字颜色
            .setPrivacyAlertContentBaseColor(Color.parseColor("#333333")) //弹窗内容区域非协议部分字体颜色
            .setPrivacyAlertBtnBackgroundImgDrawable(MyApplication.application.getDrawable(R.drawable.phone_btn_bg))
            .setPrivacyAlertBtnHeigth(40) //弹窗按钮高
            .setPrivacyAlertBtnTextSize(18)
            .setCheckedImgDrawable(MyApplication.application.getDrawable(R.drawable.ic_checkbox_p))
            .setUncheckedImgDrawable(MyApplication.application.getDrawable(R.drawable.ic_checkbox))
            .setPrivacyAlertBtnWidth(200) //弹窗按钮宽
            .setPrivacyAlertBtnTextSize(16)
            .setPrivacyAlertContentTextSize(12)
            .setPrivacyAlertTitleTextSize(20)
            .create()

        // showLogin applies loginConfig or bindingConfig by its mode.
        mAliComAuthHelper.setAuthUIConfig(bindingConfig)
        // Only code 700003 is handled; every other UI event code passes through with no effect.
        mAliComAuthHelper.setUIClickListener { code, context, jsonObj ->
            when (code) {
                "700003" -> { //处理自定义checkbox
                    isChecked = !isChecked
                }

            }
        }
    }

    // 检测环境结果回调
    // true 、检测成功，网络环境支持一键登录
    // false 、检测失败
    var checkEnvCallback: ((Boolean) -> Unit)? = null

    /**
     * Written only by mTokenListener: true after a 600024 success result, false after a failure
     * while isCheckEnv is set.
     */
    var envIsAvailable = false

    var isCheckEnv = false
    /**
     * Setting isCheckEnv before the SDK call makes a failure result go to checkEnvCallback rather
     * than to the fallback screens; the result itself arrives later in mTokenListener.
     */
    fun checkEnvAvailable(checkEnvCallback: (Boolean) -> Unit) {
        isCheckEnv = true
        this.checkEnvCallback = checkEnvCallback
        mAliComAuthHelper.checkEnvAvailable(2)
    }

    //如果您想要加速拉起授权页可选择在checkEnv通过后调用accelerateLoginPage方法，进行加速
    fun accelerateLoginPage() {
        mAliComAuthHelper.accelerateLoginPage(5000, null)
    }

    /**
     *  登录失败回调
     */
    var loginFailedCallback: ((String) -> Unit)? = null

    /**
     * Keeps the last context given to showLogin so that onTokenFailed can start the fallback
     * activity and show the toast.
     */
    private var context: Context? = null

    /**
     * Set by showLogin and read when results arrive, so a result is handled in the mode of the
     * most recent showLogin call.
     */
    internal var isLogin: Boolean = false

    // 拉起授权页，isLogin true 登录，false 绑定
    fun showLogin(context: Context, isLogin: Boolean = false, loginFailedCallback: (String) -> Unit) {
        // Clears the environment-check mode so that token failures from this request take the
        // fallback path in onTokenFailed.
        isCheckEnv = false
        isChecked = false
        this.isLogin = isLogin
        if (isLogin) {
            mAliComAuthHelper.setAuthUIConfig(loginConfig)
        } else {
            mAliComAuthHelper.setAuthUIConfig(bindingConfig)
        }
        this.context = context
        this.loginFailedCallback = loginFailedCallback
        // Returns at once; the token or failure comes back through mTokenListener.
        mAliComAuthHelper.getLoginToken(context, 5000)
    }

    /**
     * Handles results from both checkEnvAvailable and getLoginToken, since one listener is given
     * to the SDK instance.
     */
    private val mTokenListener = object : TokenResultListener {

        override fun onTokenSuccess(msg: String?) {
            // A null message is dropped, so no callback runs.
            msg ?: return

            val tokenRet = Gson().fromJson(msg, TokenRet::class.java)
            // The code treats 600024 as a passed environment check. checkEnvCallback runs before
            // envIsAvailable is set, so code inside that callback still sees the previous value.
            // Success messages with other codes besides 600000 are ignored.
            if (("600024" == tokenRet.code)) {
                checkEnvCallback?.invoke(true)
                envIsAvailable = true
            } else if ("600000" == tokenRet.code) {
                // Code 600000 hands the token to loginSuccessCallback, which makes the server
                // call.
                loginSuccessCallback?.invoke(tokenRet.token)
            }
        }

        override fun onTokenFailed(msg: String?) { // 环境检测或获取token失败的回调

            // In check mode the message is not parsed, so even a null msg reports false to
            // checkEnvCallback.
            if (isCheckEnv) {
                envIsAvailable = false
                checkEnvCallback?.invoke(false)
            } else {
                msg?.let {
                    val tokenRet = Gson().fromJson(msg, TokenRet::class.java)
                    // Code 700000 leaves the auth page open with nothing else done. Any other code
                    // opens the fallback screen and closes the page.
                    if ("700000" != tokenRet.code) {//获取loginToken失败
                        // FLAG_ACTIVITY_NEW_TASK is needed because the stored context may not be
                        // an Activity. If context is null, no screen opens and no toast shows, but
                        // quitLoginPage still runs.
                        context?.let {
                            if (isLogin) {
                                val loginIntent = Intent(it, LoginActivity::class.java)
                                loginIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                it.startActivity(loginIntent)
                            } else {
                                val loginIntent = Intent(it, BindPhoneActivity::class.java)
                                loginIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                it.startActivity(loginIntent)
                            }
                        }
                        // Example: code 700001 opens the fallback screen and quits the page with
                        // no toast, while a code such as 600011 does both and also shows the
                        // toast.
                        if ("700001" != tokenRet.code) {
                            context?.let {
                                Toast.makeText(
                                    it,
                                    "当前网络环境不支持一键登录，请使用验证码登录",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                        mAliComAuthHelper.quitLoginPage()
                    }
                }
            }
        }
    }
    /**
     * Built during construction after mTokenListener, which it receives, because property
     * initializers run in declaration order.
     */
    internal var mAliComAuthHelper: PhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(
        MyApplication.application,
        mTokenListener
    )
    /**
     * A replaceable default. Each token starts a new MainScope coroutine that calls the suspending
     * API. Any thrown exception goes to the handler, which hides the SDK loading indicator and
     * shows a generic network-error toast.
     */
    var loginSuccessCallback: ((String) -> Unit)? = { token ->
        MainScope().launch(CoroutineExceptionHandler { _, e ->
            e.printStackTrace()
            mAliComAuthHelper.hideLoginLoading()
            ToastUtil.show(MyApplication.application, "请求失败，请检查您的网络连接或稍后重试")
        }) {
            // isLogin is read when the token arrives, so the server call follows the mode of the
            // last showLogin.
            if (!isLogin) {
                val bindData = RetrofitUtil.apiService.bindPhone(token)
                // On success the auth page closes. On failure only the loading indicator is hidden
                // and the server message is shown, leaving the page open for another try.
                if (bindData.code == BaseResponse.ResponseCode.SUCCESS.code) {
                    UserManager.currentUser?.user?.mobile = "133"
                    mAliComAuthHelper.quitLoginPage()
                }else{
                    mAliComAuthHelper.hideLoginLoading()
                    ToastUtil.show(MyApplication.application,bindData.msg)
                }
            } else {
                // UserManager.invCodeCopy is sent along with the token on every one-tap login.
                val loginData = RetrofitUtil.apiService.oneKeyLogin(token, UserManager.invCodeCopy)
                if (loginData.code == BaseResponse.ResponseCode.SUCCESS.code) {
                    // A success response with null data still quits the page, without calling
                    // UserManager.login.
                    if (loginData.data != null)
                        UserManager.login(loginData.data)
                    mAliComAuthHelper.quitLoginPage()
                } else {
                    mAliComAuthHelper.hideLoginLoading()
                    ToastUtil.show(MyApplication.application, loginData.msg)
                }
            }
        }
    }
}
