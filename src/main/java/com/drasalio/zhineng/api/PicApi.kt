/*
 * Declares Retrofit endpoints for image generation: styles, coin goods and coin payment, starting
 * text- or image-based generation tasks, polling their progress, the public picture square, the
 * user's own pictures, uploads and coin logs. Generation calls return a PicGenTaskBean, while
 * progress and detail are fetched by paint_img_row_id. Every call suspends and returns a decoded
 * BaseResponse.
 */
package com.drasalio.zhineng.api

import com.drasalio.zhineng.base.BaseResponse
import com.drasalio.zhineng.entity.CoinBean
import com.drasalio.zhineng.entity.CoinLogBean
import com.drasalio.zhineng.entity.Order
import com.drasalio.zhineng.entity.PicDetailBean
import com.drasalio.zhineng.entity.PicGenDescBean
import com.drasalio.zhineng.entity.PicGenTaskBean
import com.drasalio.zhineng.entity.PicLabelBean
import com.drasalio.zhineng.entity.PicSquareListBean
import com.drasalio.zhineng.entity.PicStyleBean
import com.google.gson.JsonObject

import okhttp3.MultipartBody

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface PicApi {
    /**
     * This path starts with /, so it resolves from the host root, unlike the relative paths below
     * it.
     */
    @GET("/api/novaAi/paint/get-paint-list")
    suspend fun getStyleList(): BaseResponse<List<PicStyleBean>>

    @GET("api/novaAi/paint/get-coin-list")
    suspend fun getCoinList(
        @Query("mobile_price_type") type: Int = 2
    ): BaseResponse<List<CoinBean>>

    /**
     * word2Pic and pic2Pic share one path; their requests differ only in the type default and in
     * sending prompt versus init_image, while style_detail_id and ratio go with both and is_same
     * defaults to 0.
     */
    @FormUrlEncoded
    @POST("api/novaAi/paint/word-get-img")
    suspend fun word2Pic(
        @Field("type") type: Int = 1,//1 文本生图 2 图生图
        @Field("style_detail_id") styleId: String,
        @Field("prompt") prompt: String,
        @Field("ratio") frame: Int,
        @Field("is_same") isSame: Int = 0
    ): BaseResponse<PicGenTaskBean>

    @FormUrlEncoded
    @POST("api/novaAi/paint/word-get-img")
    suspend fun pic2Pic(
        @Field("type") type: Int = 2,//1 文本生图 2 图生图
        @Field("style_detail_id") styleId: String,
        @Field("ratio") frame: Int,
        @Field("init_image") imgUrl: String,
        @Field("is_same") isSame: Int=0
    ): BaseResponse<PicGenTaskBean>

    /**
     * This call and getTaskDetail take the same paint_img_row_id and both return PicDetailBean,
     * but they use different paths.
     */
    @GET("api/novaAi/paint/get-paint-process")
    suspend fun viewTaskProgress(
        @Query("paint_img_row_id") taskId: Int,
    ): BaseResponse<PicDetailBean>

    @GET("api/novaAi/paint/get-paint-detail")
    suspend fun getTaskDetail(
        @Query("paint_img_row_id") taskId: Int,
    ): BaseResponse<PicDetailBean>

    /**
     * Its defaults differ from Api.pay: order_app_version is v2.1.0 and order_channel is 1, so
     * coinPay(payType = 1, id = 3) posts those values along with order_mobile_type=2 and
     * app_pay_type=1.
     */
    @FormUrlEncoded
    @POST("api/novaAi/coin-order/pay")
    suspend fun coinPay(
        @Field("order_mobile_type") type: Int = 2,
        @Field("order_app_version") version: String = "v2.1.0",
        @Field("order_channel") c: Int = 1,
        @Field("order_pay_type") payType: Int,
        @Field("coin_good_id") id: Int,
        @Field("app_pay_type") appType: Int = 1
    ): BaseResponse<Order>

    @FormUrlEncoded
    @POST("api/novaAi/paint/delete-my-paint")
    suspend fun delMyPic(
        @Field("paint_img_row") id: Int,
    ): BaseResponse<Any>

    @GET("api/novaAi/paint/get-paint-label")
    suspend fun getLabelList(): BaseResponse<List<PicLabelBean>>

    /**
     * Pages through square pictures for one paint_label_id.
     */
    @GET("api/novaAi/paint/get-paint-square")
    suspend fun getLabelPicList(
        @Query("page")page:Int,
        @Query("paint_label_id")label:Int,
    ): BaseResponse<PicSquareListBean>
    @GET("api/novaAi/paint/get-paint-square-detail")
    suspend fun getPicDetail(
        @Query("paint_img_recommend_id")taskId:Int,
    ): BaseResponse<PicDetailBean>

    @GET("api/novaAi/paint/get-same-style")
    suspend fun getSameStylePicList(
        @Query("style_detail_id")stylePic:String,
    ): BaseResponse<List<PicDetailBean>>


    @GET("api/novaAi/paint/get-my-paint")
    suspend fun getMyPicList(
        @Query("page")page:Int
    ): BaseResponse<PicSquareListBean>

    /**
     * Uses the same path as Api.uploadFile but takes a list, so several parts go in one multipart
     * request.
     */
    @Multipart
    @POST("/api/UploadFile")
    suspend fun uploadFile(
        @Part parts: List<MultipartBody.Part>
    ): BaseResponse<JsonObject>

    /**
     * Pages through coin log entries filtered by log_type.
     */
    @GET("api/novaAi/paint/get-coin-log")
    suspend fun getCoinLog(@Query("page")page:Int,@Query("log_type")type:Int): BaseResponse<CoinLogBean>

    @GET("api/novaAi/paint/get-paint-recommend-list")
    suspend fun getRecommendDescList(): BaseResponse<List<PicGenDescBean>>


}
