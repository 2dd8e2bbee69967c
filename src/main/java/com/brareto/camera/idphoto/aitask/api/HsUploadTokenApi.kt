package com.brareto.camera.idphoto.aitask.api

import com.brareto.camera.idphoto.aitask.bean.HsUpTokenBean
import com.brareto.camera.idphoto.common.bean.BaseBean

import retrofit2.http.POST

/**
 * hs图片上传token
 */
interface HsUploadTokenApi {

    /**
     * 获取token
     */
    @POST("task/hs/uploadToken")
    suspend fun fetchUploadToken(): BaseBean<HsUpTokenBean?>

}
