/*
 * Turns WeChat SDK callbacks into screen changes: share replies show a toast and close, and
 * payment replies open a purchase screen with an optional toast. onCreate and onNewIntent both
 * pass the delivered intent through the shared api, which calls back into onResp. Every path
 * through onResp finishes this activity with no transition animation.
 */
package com.drasalio.zhineng.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Window
import com.drasalio.zhineng.activity.CoinBuyActivity
import com.drasalio.zhineng.activity.PurchaseCenterActivity
import com.drasalio.zhineng.utils.OtherUtils
import com.drasalio.zhineng.utils.ToastUtil
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    /**
     * Created in onCreate before any handleIntent call, so onNewIntent expects it to be set
     * already.
     */
    var api: IWXAPI? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false)
        try {
            api?.handleIntent(intent, this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that later getIntent calls return the new WeChat reply,
        // not the launch intent.
        setIntent(intent)
        api?.handleIntent(intent, this)
    }

    override fun onReq(baseReq: BaseReq) {}

    /**
     * 微信分享/支付结果回调
     */
    override fun onResp(resp: BaseResp) {
        // A share reply closes the activity with a toast and never opens a purchase screen.
        if (resp.type == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            ToastUtil.show(this, "分享成功")
            finish()
            overridePendingTransition(0, 0)
            return
        }

        // Every payment outcome returns to a purchase screen, and OtherUtils.isCoin picks which
        // one.
        val jump = Intent(this, if(OtherUtils.isCoin) CoinBuyActivity::class.java else PurchaseCenterActivity::class.java)

        // Each branch assigns this once, and an empty string marks success so that no toast is
        // shown for it.
        val result: String
        when (resp.errCode) {
            BaseResp.ErrCode.ERR_OK -> {
                result = ""
                // Only success adds payResult 1, so every other outcome starts the same screen
                // without that extra.
                jump.putExtra("payResult", 1)
                overridePendingTransition(0, 0)
                startActivity(jump)
            }
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                result = "取消支付"
                overridePendingTransition(0, 0)
                startActivity(jump)
            }
            BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                result = "支付失败，请联系客服:" + resp.errCode
                overridePendingTransition(0, 0)
                startActivity(jump)
            }
            BaseResp.ErrCode.ERR_UNSUPPORT -> {
                result = "支付失败，请联系客服:" + resp.errCode
                overridePendingTransition(0, 0)
                startActivity(jump)
            }
            else -> {
                result = "未知错误，请稍后重试:" + resp.errCode
                overridePendingTransition(0, 0)

                startActivity(jump)
            }
        }

        if (result.isNotEmpty()) {
            ToastUtil.show(this, result)
        }

        // Runs after every payment outcome, so this activity never stays on the back stack.
        finish()
        overridePendingTransition(0, 0)
    }
}
