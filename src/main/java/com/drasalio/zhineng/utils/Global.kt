/*
 * Holds app-wide values; both agreement page addresses are rebuilt from RetrofitUtil.baseUrl on
 * every read.
 */
package com.drasalio.zhineng.utils

object Global {
    // 号码认证服务的密钥（占位，不可用）
    const val ALI_PHONE_KEY = "PLACEHOLDER-NOT-A-REAL-KEY"

    // 协议页面在应用自己的服务器上
    val USER_AGREEMENT_URL: String
        get() = RetrofitUtil.baseUrl + "user.html"

    val PRIVACY_POLICY_URL: String
        get() = RetrofitUtil.baseUrl + "privacy.html"
}
