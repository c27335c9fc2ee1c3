/*
 * Declares the Retrofit endpoints the app calls for login, user and invite data, collections,
 * goods and payment, update checks, uploads and AI messaging. Retrofit turns each suspend method
 * into an HTTP request. Most methods return a BaseResponse wrapper decoded from the body, while
 * the two streaming calls return the raw Response so the caller reads the body itself. Default
 * arguments fill fixed fields, so callers pass only the values that vary.
 */
package com.drasalio.zhineng.api

import com.drasalio.zhineng.base.BaseResponse
import com.drasalio.zhineng.entity.AdBean
import com.drasalio.zhineng.entity.AiCreateItem
import com.drasalio.zhineng.entity.AiDialogueTable
import com.drasalio.zhineng.entity.CollectList
import com.drasalio.zhineng.entity.Goods
import com.drasalio.zhineng.entity.InviteListBean
import com.drasalio.zhineng.entity.MinePersonBean
import com.drasalio.zhineng.entity.MyTipMessage
import com.drasalio.zhineng.entity.Order
import com.drasalio.zhineng.entity.UpdateBean
import com.drasalio.zhineng.entity.UserData
import com.drasalio.zhineng.entity.UserX
import com.google.gson.JsonObject

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Streaming

interface Api {
    @FormUrlEncoded
    @POST("/api/novaAi/user-code-login")
    suspend fun codeLogin(
        @Field("mobile") mobileNum: String,
        @Field("code") auth_code: String,
        @Field("invite_code") inviteCode: String? = null
    ): BaseResponse<UserData>


    @GET("/api/novaAi/visitor-login")
    suspend fun guestLogin(
        @Query("identifier") identifier: String
    ): BaseResponse<UserData>




    @Multipart
    @POST("/api/UploadFile")
    suspend fun uploadFile(
        @Part part: MultipartBody.Part
    ): BaseResponse<JsonObject>


    @FormUrlEncoded
    @POST("/api/novaAi/postAliSms")
    suspend fun getLoginCode(
        @Field("mobile") mobile: String
    ): BaseResponse<Any>



    /**
     * Exchanges a one-key login token for UserData; inviteCode is optional and is omitted from the
     * form when null.
     */
    @FormUrlEncoded
    @POST("/api/novaAi/local-mobile-login")
    suspend fun oneKeyLogin(
        @Field("token") token: String,
        @Field("invite_code") inviteCode: String? = null

    ): BaseResponse<UserData>


    @GET("/api/novaAi/get-ai-type")
    suspend fun getWorkItem(
        @Query("type") type: Int
    ): BaseResponse<List<AiCreateItem>>




    @FormUrlEncoded
    @POST("/api/novaAi/bind-mobile")
    suspend fun bindPhone(
        @Field("mobile") mobile: String,
        @Field("code") code: String
    ): BaseResponse<Any>




    @FormUrlEncoded
    @POST("/api/novaAi/bind-mobile-sms")
    suspend fun getBindCode(
        @Field("mobile") mobile: String

    ): BaseResponse<Any>

    @GET("/api/novaAi/delete-my-collect")
    suspend fun delCollect(
        @Query("id") id: Int
    ): BaseResponse<Any>

    /**
     * Each map entry becomes one form field, so the caller decides which user fields are sent.
     */
    @FormUrlEncoded
    @POST("/api/novaAi/update-user")
    suspend fun updateUserInfo(
        @FieldMap map: Map<String, String>
    ): BaseResponse<Any>


    @GET("/api/novaAi/get-my-collect")
    suspend fun getCollect(
        @Query("page") page: Int
    ): BaseResponse<CollectList>

    @GET("/api/novaAi/get-nova-ai-goods")
    suspend fun getGoods(
        @Query("mobile_price_type") type: Int = 2
    ): BaseResponse<List<Goods>>



    /**
     * Only method and goodsId lack defaults, and because they follow defaulted parameters a caller
     * passes them by name; pay(method = 1, goodsId = 5) posts order_mobile_type=2,
     * order_app_version=2.1.0, order_channel=0 and app_pay_type=1 along with them.
     */
    @FormUrlEncoded
    @POST("/api/novaAi/order/pay")
    suspend fun pay(
        @Field("order_mobile_type") type: Int = 2,
        @Field("order_app_version") apiVersion: String = "2.1.0",
        @Field("order_channel") channel: Int = 0,
        @Field("order_pay_type") method: Int,
        @Field("nova_ai_good_id") goodsId: Int,
        @Field("app_pay_type") appType: Int = 1
    ): BaseResponse<Order>


    @GET("/api/novaAi/select-nova-alert")
    suspend fun homeAd(): BaseResponse<AdBean>


    @FormUrlEncoded
    @POST("/api/novaAi/post-table-msg")
    suspend fun postTableMsg(
        @FieldMap messageList: Map<String, String>
    ): BaseResponse<String>
    @FormUrlEncoded
    @POST("/api/novaAi/post-table-msg-stream")
    @Streaming
    suspend fun postTableMsgStream(
        @Field("id") id: String,
        @Field("message") msg: String,
    ): Response<ResponseBody>

    /**
     * Two overloads post to the same path; this one sends an id with the message, and the next one
     * sends the message alone.
     */
    @FormUrlEncoded
    @POST("/api/novaAi/post-msg")
    suspend fun postMsg(
        @Field("id") id: String,
        @Field("message") message: String
    ): BaseResponse<String>

    @FormUrlEncoded
    @POST("/api/novaAi/post-msg")
    suspend fun postMsg(
        @Field("message") message: String
    ): BaseResponse<String>

    @FormUrlEncoded
    @POST("/api/novaAi/add-my-collect")
    suspend fun addCollect(
        @Field("message") message: String
    ): BaseResponse<Any>


    /**
     * As with postTableMsgStream, the caller reads the streamed body; a null id is left out of the
     * form, and type defaults to 2.
     */
    @Streaming
    @FormUrlEncoded
    @POST("/api/novaAi/octet-stream-msg")
    suspend fun stream(
        @Field("id") id: String? = null,
        @Field("question") message: String,
        @Field("msg") msg: String,
        @Field("type") type: Int = 2

    ): Response<ResponseBody>


    @FormUrlEncoded
    @POST("/api/novaAi/get-ai-version")
    suspend fun checkUpdate(
        @Field("type") type: Int = 2
    ): BaseResponse<UpdateBean>


    @FormUrlEncoded
    @POST("/api/novaAi/write-invite-code")
    suspend fun inviteCode(
        @Field("invite_code") code: String
    ): BaseResponse<Any>
    /**
     * Overloads the earlier bindPhone by parameter count: a single token string goes to
     * bind-my-mobile, while mobile plus code goes to bind-mobile.
     */
    @FormUrlEncoded
    @POST("/api/novaAi/bind-my-mobile")
    suspend fun bindPhone(
        @Field("token") token: String
    ): BaseResponse<Any>



    @FormUrlEncoded
    @POST("/api/novaAi/invite-list")
    suspend fun getInviteList(
        @Field("page") page: Int
    ): BaseResponse<InviteListBean>

    @GET("/api/novaAi/get-user")
    suspend fun getUserData(): BaseResponse<UserX>

    @GET("/api/novaAi/get-ai-write-table" )
    suspend fun getAiWriteTable(
        @Query("ai_write_id") id: String,
    ): BaseResponse<List<AiDialogueTable>>

    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's path, while
     * paths starting with / resolve against the host root; the two match only when the base URL
     * has no path.
     */
    @GET("api/novaAi/get-person-data")
    suspend fun getPersonData(): BaseResponse<MinePersonBean>

    @GET("/api/novaAi/get-message-prepare")
    suspend fun getHomePreMessage(): BaseResponse<List<MyTipMessage>>


}
