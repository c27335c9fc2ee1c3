/*
 * Shows a web page in a WebView under a title bar. toThis packs a url and an optional title into
 * the Intent, and initView reads both back. JavaScript and DOM storage are turned on before the
 * client is set and the url is loaded. After each page finishes, the client runs a script and,
 * when no title was passed, shows the page's own title.
 */
package com.drasalio.zhineng.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.drasalio.zhineng.base.BaseActivity
import com.drasalio.zhineng.databinding.ActivityWebBinding

/**
 * webView
 */
class WebActivity : BaseActivity<ActivityWebBinding>() {

    override fun viewInflater(inflater: LayoutInflater): ActivityWebBinding {
        return ActivityWebBinding.inflate(inflater)
    }

    override fun initView(savedInstanceState: Bundle?) {

        val webSettings = binding.webView.settings
        //设置使用宽视图
        webSettings.useWideViewPort = true
        //支持js的调用
        webSettings.javaScriptEnabled = true
        //支持DOM存储
        webSettings.domStorageEnabled = true
        //以概览模式加载页面
        webSettings.loadWithOverviewMode = true

        // A title extra that is present and non-empty is shown at once; otherwise the title waits
        // for onPageFinished.
        if (intent.getStringExtra("title").isNullOrEmpty().not()){
            binding.tvTitle.text = intent.getStringExtra("title")
        }

        binding.webView.webViewClient = object : WebViewClient() {

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // Returning the default result lets the WebView follow links itself instead of
                // handing them to another app.
                return super.shouldOverrideUrlLoading(view, request)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                //读取id为lzd的元素的content属性并回调给Android
                binding.webView
                    .loadUrl(
                        "javascript:" +
                                "var element = document.getElementById(\"lzd\");" +
                                "window.Android.callbackMeta(element.getAttribute(\"content\"))"
                    )
                // This check runs on every finished load. With no title extra, the bar shows the
                // title of whichever page loaded last, including a followed link.
                if (intent.getStringExtra("title").isNullOrEmpty()){
                    binding.tvTitle.text = view?.title
                }
            }

        }

       binding.webView.setWebChromeClient(object : WebChromeClient(){

       })

        // The settings and both clients are set above before this load starts, so even the first
        // page runs with JavaScript on and reaches onPageFinished.
        val url = intent.getStringExtra("url")
        if (url.isNullOrEmpty()){
            binding.webView.loadUrl("")
        }else{
            binding.webView.loadUrl(url)
        }

    }

    companion object{
        /**
         * title defaults to an empty string, which initView treats the same as a missing title, so
         * the page's own title is shown.
         */
        fun toThis(context: Context,url: String,title: String = ""){
            val intent = Intent(context,WebActivity::class.java)
            intent.putExtra("url",url)
            intent.putExtra("title",title)
            context.startActivity(intent)
        }
    }

}
