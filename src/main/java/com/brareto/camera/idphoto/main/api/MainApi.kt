/*
 * Declares the main module's Retrofit endpoints as suspend functions, each returning its payload
 * wrapped in BaseBean. GET calls pass their arguments as query parameters, and bindMobile sends
 * mobile and code as form fields. submitTask and removeTask take a prebuilt RequestBody, so
 * callers must serialise those bodies themselves.
 */
package com.brareto.camera.idphoto.main.api

import com.brareto.camera.idphoto.common.bean.AITaskBean
import com.brareto.camera.idphoto.common.bean.AITaskResultBean
import com.brareto.camera.idphoto.common.bean.BannerBean
import com.brareto.camera.idphoto.common.bean.BaseBean
import com.brareto.camera.idphoto.common.bean.EmptyBean
import com.brareto.camera.idphoto.main.bean.CodeBean
import com.brareto.camera.idphoto.main.bean.ConfigInfo
import com.brareto.camera.idphoto.main.bean.GalleryTag
import com.brareto.camera.idphoto.providers.account.UserInfo
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Function: 主模块 api 接口
 */
interface MainApi {
    @GET("config/app")
    suspend fun getAppConfig(): BaseBean<ConfigInfo>

    /**
     * The mobile number travels in the URL query string, not in a body.
     */
    @GET("user/smsCode")
    suspend fun sendSmsCode(@Query("mobile") mobile: String):BaseBean<CodeBean>


    @GET("user/mine")
    suspend fun getUserInfo(): BaseBean<UserInfo>

    @POST("user/bindingMobile")
    @FormUrlEncoded
    suspend fun bindMobile(@Field("mobile") mobile: String, @Field("code") smsCode: String): BaseBean<CodeBean>


    //图库配置
    @GET("config/features")
    suspend fun getGalleryTags(@Query("type") type: Int): BaseBean<List<GalleryTag>>


    /**
     * The Kotlin parameter tag is sent under the query key position.
     */
    @GET("config/banner")
    suspend fun getBanners(@Query("position") tag: String): BaseBean<List<BannerBean>>

    /** 任务相关**/

    @POST("task/submit")
    suspend fun submitTask(@Body body: RequestBody): BaseBean<AITaskBean>

    @GET("task/info")
    suspend fun getTaskInfo(@Query("taskId") taskId: String): BaseBean<AITaskResultBean>

    @POST("task/remove")
    suspend fun removeTask(@Body body: RequestBody): BaseBean<EmptyBean>

}
