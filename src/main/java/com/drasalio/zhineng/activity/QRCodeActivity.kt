/*
 * Scans QR codes with the camera capture base class and reports the result to the caller. The
 * first scan callback always finishes the screen. RESULT_OK with a "novacode" extra is returned
 * only when the scanned text contains that word and parses as a URI carrying a novacode query
 * parameter. Every other outcome leaves RESULT_CANCELED.
 */
package com.drasalio.zhineng.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import com.drasalio.zhineng.R
import com.google.zxing.Result
import com.king.zxing.CaptureActivity
import com.king.zxing.DecodeConfig
import com.king.zxing.DecodeFormatManager
import com.king.zxing.analyze.MultiFormatAnalyzer
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

class QRCodeActivity : CaptureActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_qr_code
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        QMUIStatusBarHelper.translucent(this)

        super.onCreate(savedInstanceState)

        findViewById<ImageView>(R.id.back_btn).setOnClickListener {
            finish()
        }
    }

    override fun onScanResultCallback(result: Result?): Boolean {
        // Set first so every path that does not reach the success branch reports a cancel.
        setResult(RESULT_CANCELED)
        if (result != null) {
            val text = result.text
            if (text != null){
                try {
                    // For example, text with the query novacode=A1 yields "A1". Text containing
                    // the word only outside the query yields null.
                    if (text.contains("novacode")){
                        // The value is null if the parameter is absent, which keeps RESULT_CANCELED.
                        // Uri.getQueryParameter throws on non-hierarchical URIs, and the catch keeps
                        // RESULT_CANCELED in that case.
                        val novacode = Uri.parse(text).getQueryParameter("novacode")
                        if (novacode != null) {
                            val intent = Intent()
                            intent.putExtra("novacode", novacode)
                            setResult(RESULT_OK, intent)
                        }
                    }
                }catch (e: Exception){

                }
            }
        }

        finish()
        return true
    }

    override fun onScanResultFailure() {
        super.onScanResultFailure()
    }

    /**
     * Turns on auto zoom and a beep on success. The hints limit decoding to QR codes only, so
     * other barcode formats are not reported.
     */
    override fun initCameraScan() {
        super.initCameraScan()
        cameraScan.setNeedAutoZoom(true)
            .setPlayBeep(true)
        // 初始化解码配置
        val decodeConfig = DecodeConfig()
        decodeConfig.hints = DecodeFormatManager.QR_CODE_HINTS


        cameraScan.setAnalyzer(MultiFormatAnalyzer(decodeConfig))
    }

    /**
     * {@inheritDoc}
     */
    override fun getFlashlightId(): Int {
        return 0
    }
}
