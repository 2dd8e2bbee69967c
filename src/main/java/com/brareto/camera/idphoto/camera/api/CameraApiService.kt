/*
 * Retrofit endpoints for the camera feature, each a suspend call whose reply is wrapped in
 * BaseBean. One fetches banners for a position tag and one submits an AI task.
 */
package com.brareto.camera.idphoto.camera.api

import com.brareto.camera.idphoto.common.bean.AITaskBean
import com.brareto.camera.idphoto.common.bean.BannerBean
import com.brareto.camera.idphoto.common.bean.BaseBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface CameraApiService {

    @GET("config/banner")
    suspend fun fetchBanners(@Query("position") tag:String): BaseBean<List<BannerBean>>

    @POST("task/submit")
    suspend fun submitTask(@Body requestJson: RequestBody): BaseBean<AITaskBean>
}
