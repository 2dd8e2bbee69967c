/*
 * Sets out a provider contract for uploading, downloading and deleting images, with two LiveData
 * streams that report failed and successful tasks.
 */
package com.brareto.camera.idphoto.providers.aitask

import android.content.Context
import androidx.lifecycle.MutableLiveData
import provider.ProviderBase

interface AITaskProvider : ProviderBase {
    // 刷新图片上传任务
    val failedEvent: MutableLiveData<String>

    // 刷新图片上传任务
    val successEvent: MutableLiveData<Pair<String, String?>>

    //图片上传，返回地址数组
    suspend fun imagesUploadToHS(imagePaths: ArrayList<String>): ArrayList<String>?

    //下载图片，返回本地地址
    suspend fun downLoadImg(path: String):String?

    //删除图片
    fun delHSFile(path: String,complete: (Boolean)->Unit = {})

    /**
     * Adds nothing beyond the ProviderBase default init.
     */
    override fun init(context: Context) {
        super.init(context)
    }
}
