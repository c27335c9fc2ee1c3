package com.drasalio.zhineng.utils

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the logged-in user's token to every request as "Authorization: <token_type> <token>".
 * Requests made while logged out go out unchanged.
 */
class HttpParamsInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val user = UserManager.currentUser
        if (user == null || user.token.isEmpty()) {
            return chain.proceed(chain.request())
        }
        val request = chain.request().newBuilder()
            .header("Authorization", "${user.tokenType} ${user.token}")
            .build()
        return chain.proceed(request)
    }
}
