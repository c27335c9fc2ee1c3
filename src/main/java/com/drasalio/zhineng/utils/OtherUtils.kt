/*
 * Wraps the WeChat open SDK and Alipay's PayTask in one singleton. init creates and registers the
 * shared IWXAPI, and each WeChat helper (login, customer-service chat, image and link sharing,
 * payment) builds a request object and passes it to that same instance through sendReq. init must
 * therefore run before any other WeChat call, because wxApi is lateinit and reading it earlier
 * throws. aliPay does not use wxApi: it runs the payment on its own thread and returns the result
 * through a callback on the UI thread.
 */
package com.drasalio.zhineng.utils

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import androidx.core.graphics.drawable.toBitmap
import com.alipay.sdk.app.PayTask
import com.drasalio.zhineng.MyApplication
import com.drasalio.zhineng.R
import com.drasalio.zhineng.entity.Pay
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.ByteArrayOutputStream

object OtherUtils {

    /**
     * Assigned only in init; any helper called before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var wxApi: IWXAPI

    /**
     * Overwritten at the start of every wxPay call, even when that call then returns early because
     * WeChat is missing, so it holds the argument of the last attempted payment.
     */
    var isCoin = false

    fun init(context:Context){
        wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true)
        wxApi.registerApp("YOUR_WX_APP_ID")
        // Re-registers the app with the same wxApi whenever an ACTION_REFRESH_WXAPP broadcast
        // reaches the context passed to init.
        context.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                wxApi.registerApp("YOUR_WX_APP_ID")
            }
        }, IntentFilter(ConstantsAPI.ACTION_REFRESH_WXAPP))
    }




    fun hasWx():Boolean{
        return wxApi.isWXAppInstalled
    }

    fun wxLogin(){
        // Without WeChat installed, only a toast is shown and no auth request is sent.
        if(!hasWx()){
            ToastUtil.show(MyApplication.application,"当前手机未安装微信")
            return
        }
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "wechat_sdk_demo_test"
        wxApi.sendReq(req)
    }

    fun wxCustomerService(){
        val req = WXOpenCustomerServiceChat.Req()
        req.corpId = "YOUR_CORP_ID" // 企业ID
        req.url =  "https://work.weixin.qq.com/kfid/YOUR_KF_ID" // URL
        wxApi.sendReq(req)
    }
    // 微信分享图片 WXSceneSession 聊天界面   WXSceneTimeline朋友圈   WXSceneFavorite收藏
    fun sharePic(bitmap: Bitmap, scene:Int){
        val imageObject = WXImageObject()
        val stream = ByteArrayOutputStream()
        // The full-size bitmap is encoded as JPEG at quality 50, with no scaling, and the
        // resulting bytes become the image payload.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, stream)
        imageObject.imageData = stream.toByteArray()
        val req = SendMessageToWX.Req()
        req.transaction = System.currentTimeMillis().toString() // transaction字段用于唯一标识一个请求
        req.scene = scene
        val message = WXMediaMessage()
        message.mediaObject = imageObject
        req.message = message
        wxApi.sendReq(req)
    }


    // 分享链接
    fun shareUrl(url: String) {
        val webpage = WXWebpageObject()
        webpage.webpageUrl = url
        val msg = WXMediaMessage(webpage)
        msg.title = "Ai Nova"
        msg.description = "Ai Nova是一款人工智能App，它可以跟您对话，可以帮你创作，帮您解决生活各种问题！"
        // The thumbnail is the splash drawable scaled to 80x80 in RGB_565; if getDrawable returns
        // null, thumb is null as well.
        val thumb = MyApplication.application.getDrawable(R.drawable.pic_splash)?.toBitmap(80, 80, Bitmap.Config.RGB_565)
        msg.setThumbImage(thumb)
        val req = SendMessageToWX.Req()
        req.transaction = System.currentTimeMillis().toString()
        req.message = msg
        req.scene = SendMessageToWX.Req.WXSceneSession
        wxApi.sendReq(req)
    }

    // 微信支付
    fun wxPay(pay: Pay, isCoin:Boolean = false) {
        this.isCoin = isCoin
        // A wxAppSupportAPI value of zero or less is treated as WeChat not being installed.
        if (wxApi.wxAppSupportAPI <=0) {
            ToastUtil.show(MyApplication.application,"当前手机未安装微信App")
            return
        }
        // Every field is copied unchanged from the Pay object; nothing is computed or signed here.
        val payReq = PayReq()
        payReq.appId = pay.appid
        payReq.partnerId = pay.partnerid
        payReq.prepayId = pay.prepayid
        payReq.packageValue = pay.packageX
        payReq.nonceStr = pay.noncestr
        payReq.timeStamp = pay.timestamp
        payReq.sign = pay.sign
        wxApi.sendReq(payReq)
    }


    // 支付宝支付
    fun aliPay(activity: Activity, orderInfo: String, onPayCallback: (String, String) -> Unit) {
        // payV2 blocks until the Alipay flow finishes, so it runs on a new thread rather than on
        // the caller's thread.
        val payRunable = Runnable {
            val alipay = PayTask(activity)
            alipay.showLoading()
            LogUtil.e(orderInfo)
            val result = alipay.payV2(orderInfo, true)
            val resultStatus = result["resultStatus"]
            // When resultStatus is null, nothing further happens: dismissLoading is not called and
            // the callback is not invoked.
            if(resultStatus!=null){
                alipay.dismissLoading()
                // The callback runs on the UI thread with (resultStatus, memo) and is skipped when
                // memo is null.
                activity.runOnUiThread{
                    val resultStatusMsg = result["memo"]
                    resultStatusMsg?.let { onPayCallback.invoke(resultStatus, it) }
                }
            }
        }
        val payThread = Thread(payRunable)
        payThread.start()
    }
}
