/*
 * Builds the app's Retrofit clients and exposes lazily created service proxies for Api, NewChatApi
 * and PicApi. Two Retrofit instances share baseUrl, a Gson built with MyTypeAdapterFactory, and
 * the coroutine call adapter. They differ only in their OkHttp client: the regular one uses
 * 30-second timeouts, and the stream one uses 120-second timeouts and logs headers. Each lazy
 * value is created once, under synchronization, on first access. Because of this, baseUrl must be
 * set before any service is first touched; later changes do not reach instances that are already
 * built.
 */
package com.drasalio.zhineng.utils

import com.drasalio.zhineng.api.Api
import com.drasalio.zhineng.api.NewChatApi
import com.drasalio.zhineng.api.PicApi
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

class RetrofitUtil {

    companion object {

        /** Server address; tests and local runs set it (before first use) to the stand-in server. */
        var baseUrl = "https://chat.example/"

        /**
         * Gson对象
         */
        private val gson: Gson
            get() = GsonBuilder()
                .registerTypeAdapterFactory(MyTypeAdapterFactory())
                .create()

        /**
         * OkHttp对象
         */
        private val okHttpClient: OkHttpClient
            get() {
                // No level is set here, so this interceptor keeps its default level and passes
                // nothing to the Logger. The getter builds a new client on every access, but
                // retrofit reads it only once.
                val httpLoggingInterceptor = HttpLoggingInterceptor(HttpLoggingInterceptor.Logger {
                    LogUtil.e(it)
                })
                // HttpParamsInterceptor is added first, so the logging interceptor sees each
                // request after HttpParamsInterceptor has handled it.
                return OkHttpClient.Builder()
                    .addInterceptor(HttpParamsInterceptor())
                    .addInterceptor(httpLoggingInterceptor)
                    .connectTimeout(
                        30L,
                        TimeUnit.SECONDS
                    )
                    .writeTimeout(
                        30L,
                        TimeUnit.SECONDS
                    )
                    .readTimeout(
                        30L,
                        TimeUnit.SECONDS
                    )
                    .callTimeout(
                        30L,
                        TimeUnit.SECONDS
                    )
                    .connectTimeout(
                        30L,
                        TimeUnit.SECONDS
                    )
                    .build()
            }


        private val streamOkHttpClient: OkHttpClient
            get() {
                val httpLoggingInterceptor = HttpLoggingInterceptor(HttpLoggingInterceptor.Logger {
                    LogUtil.e(it)
                })
                // HEADERS logs request and response lines and headers but not bodies, so the
                // logger never reads a streamed response body.
                httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.HEADERS
                // The 120-second limits, including callTimeout for the whole call, give long
                // responses four times the regular client's 30 seconds.
                return OkHttpClient.Builder()
                    .addInterceptor(HttpParamsInterceptor())
                    .addInterceptor(httpLoggingInterceptor)
                    .connectTimeout(
                        120L,
                        TimeUnit.SECONDS
                    )
                    .writeTimeout(
                        120L,
                        TimeUnit.SECONDS
                    )
                    .readTimeout(
                        120L,
                        TimeUnit.SECONDS
                    )
                    .callTimeout(
                        120L,
                        TimeUnit.SECONDS
                    )
                    .connectTimeout(
                        120L,
                        TimeUnit.SECONDS
                    )
                    .build()
            }

        /**
         * Retrofit对象
         */
        private val retrofit by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            // Built on the first access of apiService, newApi or picApiService; the gson and
            // okHttpClient getters run only at that point.
            Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .build()
        }

        /**
         * Retrofit对象
         */
        private val streamRetrofit by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            // Backs only streamApi and streamNewApi.
            Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(streamOkHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .build()
        }

        /**
         * ApiService对象
         */
        val apiService: Api by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            retrofit.create(Api::class.java)
        }

        /**
         * Uses the same Api interface as apiService, but its calls go through the 120-second
         * client that logs headers.
         */
        val streamApi: Api by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            streamRetrofit.create(Api::class.java)
        }

        val newApi : NewChatApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            retrofit.create(NewChatApi::class.java)
        }

        /**
         * NewChatApi over the stream client, as opposed to newApi, which uses the 30-second one.
         */
        val streamNewApi : NewChatApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            streamRetrofit.create(NewChatApi::class.java)
        }


        /**
         * PicApi calls use the regular 30-second client.
         */
        val picApiService: PicApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            retrofit.create(PicApi::class.java)
        }
    }
}
