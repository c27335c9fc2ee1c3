/*
 * Initialises the ad SDK, then shows a splash ad and offers rewarded video ads. init() starts
 * asynchronous SDK setup, and only its success callback creates mTTAdNative, which both loaders
 * need, before loading the splash into the given container. splashAction is how the splash flow
 * continues: it runs on SDK init failure, on a load or render failure, when the activity is
 * finishing, or when the shown splash closes. loadRewardAd reports its outcome through a boolean
 * callback and answers false at once if no user is logged in or the SDK is not ready.
 */
package com.drasalio.zhineng.utils

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTCustomController
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.qmuiteam.qmui.util.QMUIDisplayHelper

object AdUtils {
    private val TAG = "AdUtils"
    /**
     * Null until SDK init succeeds, and it stays null if init fails, so both loaders then return
     * without requesting an ad.
     */
    private var mTTAdNative: TTAdNative? = null
    fun init(activity: Activity, splashContainer: ViewGroup, splashAction: () -> Unit) {
        //穿山甲初始化
        val ttAdConfig = TTAdConfig.Builder()
            .appId("YOUR_APP_ID")
            .useTextureView(true)
            .appName("Ai Nova")
            .titleBarTheme(TTAdConstant.TITLE_BAR_THEME_DARK)
            .debug(false)
            .allowShowNotify(true)
            .directDownloadNetworkType(
                TTAdConstant.NETWORK_STATE_WIFI
            )
            .supportMultiProcess(false)
            .customController(object : TTCustomController() {
                // The SDK is denied location and phone-state access.
                override fun isCanUseLocation(): Boolean {
                    return false
                }

                override fun isCanUsePhoneState(): Boolean {
                    return false
                }
            })
            .asyncInit(true)
            .build()
        // With asyncInit(true) setup finishes later, so the splash is requested from inside
        // success() rather than after this call.
        TTAdSdk.init(activity, ttAdConfig, object : TTAdSdk.InitCallback {
            override fun success() {
                mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity)
                AdUtils.loadSplash(activity, splashContainer, splashAction)
            }

            override fun fail(code: Int, message: String?) {
                // A failed init skips the splash and continues the app flow directly.
                splashAction()
            }

        })
    }

    private fun loadSplash(activity: Activity, splashContainer: ViewGroup, splashAction: () -> Unit) {
        // Covers a call before init has succeeded; splashAction still runs so the caller is not
        // left waiting.
        if (mTTAdNative == null) {
            splashAction()
            return
        }
        //创建广告位，非必须参数建议传上
        val adSlot: AdSlot = AdSlot.Builder()
            //广告位id
            .setCodeId("YOUR_SPLASH_CODE_ID")
            //根据广告平台选择的尺寸，传入同比例尺寸
            .setImageAcceptedSize(
                QMUIDisplayHelper.getScreenWidth(activity), QMUIDisplayHelper.getScreenHeight(
                    activity
                )
            )
            .setExpressViewAcceptedSize(
                QMUIDisplayHelper.pxToDp(splashContainer.measuredWidth.toFloat()).toFloat(),
                QMUIDisplayHelper.pxToDp(splashContainer.measuredHeight.toFloat()).toFloat()
            )
            .setAdLoadType(TTAdLoadType.LOAD)
            .build()
        // The image size is the full screen in px, while the express size is the container's
        // measured px converted to dp, so the container should already be laid out; for example, a
        // 1080x2340 container at density 3 gives 360x780 dp.
        mTTAdNative?.loadSplashAd(adSlot, object : TTAdNative.CSJSplashAdListener {
            // Loading alone shows nothing; the ad appears only after rendering succeeds.
            override fun onSplashLoadSuccess() {

            }

            override fun onSplashLoadFail(error: CSJAdError) {
                splashAction()
            }

            override fun onSplashRenderSuccess(ad: CSJSplashAd?) {
                if (ad == null) {
                    splashAction()
                    return
                }
                // A finishing activity does not receive the splash view, and the flow continues.
                if (!activity.isFinishing) {
                    // The container is cleared first so the splash view becomes its only child.
                    splashContainer.removeAllViews()
                    ad.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
                        override fun onSplashAdShow(ad: CSJSplashAd?) {

                        }

                        override fun onSplashAdClick(ad: CSJSplashAd?) {
                        }

                        // Closing is where a displayed splash hands control back, for any
                        // closeType.
                        override fun onSplashAdClose(ad: CSJSplashAd?, closeType: Int) {
                            splashAction()
                        }
                    })
                    //把SplashView 添加到ViewGroup中
                    ad.showSplashView(splashContainer)
                } else {
                    splashAction()
                }
            }

            override fun onSplashRenderFail(ad: CSJSplashAd, error: CSJAdError) {
                splashAction()
            }

        }, 3000)
    }

    fun loadRewardAd(activity: Activity, callback: (isAwarded: Boolean) -> Unit) {
        // A logged-in user is required because their id is sent with the request via setUserID.
        if (UserManager.currentUser == null || mTTAdNative == null) {
            callback(false)
            return
        }
        //创建广告位
        val adSlot: AdSlot = AdSlot.Builder()
            //广告位id
            .setCodeId("YOUR_REWARD_CODE_ID")
            .setAdCount(1)
            .setIsAutoPlay(true)
            .setOrientation(TTAdConstant.VERTICAL)
            .setAdLoadType(TTAdLoadType.LOAD)
            .setUserID(UserManager.currentUser !!.user.id.toString())
            .build()

        // The ad is shown as soon as it loads, and the callback result comes from reward events
        // rather than from the load itself.
        mTTAdNative?.loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener {
            override fun onError(code: Int, message: String?) {
                Log.e(TAG, "onError: $message")
                callback(false)
            }

            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
                //获取成功后，调用激励视频展示api展示广告
                if (ad != null) {
                    ad.setRewardAdInteractionListener(object :
                        TTRewardVideoAd.RewardAdInteractionListener {
                        override fun onAdShow() {
                        }

                        override fun onAdVideoBarClick() {
                        }

                        override fun onAdClose() {

                        }

                        override fun onVideoComplete() {
                        }

                        override fun onVideoError() {
                        }

                        override fun onRewardVerify(
                            rewardVerify: Boolean,
                            rewardAmount: Int,
                            rewardName: String?,
                            errorCode: Int,
                            errorMsg: String?
                        ) {
                        }

                        override fun onRewardArrived(
                            isRewardValid: Boolean,
                            rewardType: Int,
                            extraInfo: Bundle?
                        ) {
                            // isRewardValid decides whether the user is rewarded; a skipped video
                            // reports false.
                            callback(isRewardValid)
                        }

                        override fun onSkippedVideo() {
                            callback(false)
                        }

                    })
                    ad.showRewardVideoAd(activity)
                } else {
                    // A successful load with no ad object is treated as a failure.
                    callback(false)
                }
            }

            // The cache callbacks are left empty because the ad is shown on load.
            override fun onRewardVideoCached() {

            }

            override fun onRewardVideoCached(ad: TTRewardVideoAd?) {

            }
        })
    }
}
