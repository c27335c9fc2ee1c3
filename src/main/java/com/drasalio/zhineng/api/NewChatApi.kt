/*
 * Declares Retrofit endpoints for AI roles: browsing and searching the role catalog, keeping a
 * personal list of added roles, liking and tuning roles, and streaming chat with them. Catalog
 * calls identify a role by openai_role_id, while calls on the personal list use my_openai_role_id.
 * The stream call returns the raw response for the caller to read; the others return a decoded
 * BaseResponse.
 */
package com.drasalio.zhineng.api

import com.drasalio.zhineng.base.BaseResponse
import com.drasalio.zhineng.entity.KeywordBean
import com.drasalio.zhineng.entity.MyRoleBean
import com.drasalio.zhineng.entity.RoleClassifyItemBean
import com.drasalio.zhineng.entity.RoleItemBean
import com.drasalio.zhineng.entity.RoleListBean
import com.drasalio.zhineng.entity.TitleBean

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming

interface NewChatApi {

    /**
     * Null filters are left out of the query, so this one call lists a page unfiltered, by search
     * text, by classify_id, by is_recommend or by any mix of them.
     */
    @GET("api/novaAi/get-openai-role")
    suspend fun getRoleList(
        @Query("page") page: Int,
        @Query("search") searchInput: String? = null,
        @Query("classify_id") classifyId: Int? = null,
        @Query("is_recommend") isRecommend: Int? = null,
    ): BaseResponse<RoleListBean>

    @GET("api/novaAi/get-my-ai-role")
    suspend fun getMyRoleList(
        @Query("page") page: Int,
    ): BaseResponse<List<MyRoleBean>>


    @GET("api/novaAi/get-openai-classify")
    suspend fun getOpenAiClassify(): BaseResponse<List<RoleClassifyItemBean>>

    @GET("api/novaAi/get-preset-search")
    suspend fun getHotKeyword(): BaseResponse<List<KeywordBean>>

    @GET("api/novaAi/get-openai-role-detail")
    suspend fun getRoleDetail(
        @Query("openai_role_id") id: Int,
    ): BaseResponse<RoleItemBean>

    @FormUrlEncoded
    @POST("api/novaAi/add-my-ai-role")
    suspend fun addMyAi(
        @Field("openai_role_id") id: Int,
    ): BaseResponse<MyRoleBean>

    @FormUrlEncoded
    @POST("api/novaAi/delete-my-ai-role")
    suspend fun delMyAi(
        @Field("my_openai_role_id") id: Int,
    ): BaseResponse<Any>


    /**
     * Unlike the other paths here, this one starts with /, so it resolves from the host root
     * rather than the base URL path; the raw streamed body is returned for the caller to read and
     * close.
     */
    @FormUrlEncoded
    @POST("/api/novaAi/my-role-stream")
    @Streaming
    suspend fun stream(
        @Field("my_openai_role_id") id: String? = null,
        @Field("question") message: String,
        @Field("msg") msg: String
    ): Response<ResponseBody>

    @FormUrlEncoded
    @POST("api/novaAi/post-like-row")
    suspend fun roleLike(
        @Field("openai_role_id") openId: Int,
        @Field("type") type: Int,
    ): BaseResponse<Any>

    /**
     * associate is a Float and is sent in its string form.
     */
    @FormUrlEncoded
    @POST("api/novaAi/post-my-openai-role")
    suspend fun updateMyRoleSetting(
        @Field("my_openai_role_id") openId: Int,
        @Field("associate_ability") associate: Float,
        @Field("talk_number") num: Int,
    ): BaseResponse<Any>

    @FormUrlEncoded
    @POST("api/novaAi/post-rela-question")
    suspend fun getSameQuestion(
        @Field("question") question: String,
        @Field("my_openai_role_id") myOpenAiId: Int,
    ): BaseResponse<List<TitleBean>>

}
