/*
 * Moves images between this device and a remote store for AI tasks: it uploads local files and
 * collects their URLs, deletes remote files, and downloads a URL into the media image directory.
 * Results come back as return values or through the onResult callback, and a failed delete is also
 * posted to failedEvent.
 */
package com.brareto.camera.idphoto.aitask

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.download.DownloadResult
import app.download.FileDownloader
import app.download.MediaStorage
import com.brareto.camera.idphoto.aitask.api.aITaskApi
import com.brareto.camera.idphoto.aitask.api.suspendAITaskApi
import com.brareto.camera.idphoto.common.bean.AITaskResultBean
import com.brareto.camera.idphoto.providers.aitask.AITaskProvider
import com.brareto.utils_standard.util.FileUtils
import java.io.File

/**
 * AI任务的实现
 */
class AITaskProviderImpl : AITaskProvider {
    private var taskResult: MutableLiveData<AITaskResultBean> = MutableLiveData()
    override val successEvent: MutableLiveData<Pair<String, String?>> = MutableLiveData()
    override val failedEvent: MutableLiveData<String> = MutableLiveData()
    private var statusCode: MutableLiveData<Int> = MutableLiveData()
    private var message: MutableLiveData<String> = MutableLiveData()


    /**
     * 下载图片到本地
     *  @param taskId 任务ID
     *  @param imgUrl 图片下载地址
     */
    private suspend fun downloadImg(taskId: String, imgUrl: String): String {
        val fileName = FileUtils.getFileNameFromUrl(imgUrl)
        val extension = FileUtils.getFileExtension(fileName)
        val imageDir = MediaStorage.getImageDir()
        // A name with no extension gets ".png" added, so a URL ending in "photo" is saved as
        // "<imageDir>/photo", plus ".png".
        val savePath: String = if (extension.isNullOrEmpty()) {
            imageDir.absolutePath + File.separator + fileName + ".png"
        } else {
            imageDir.absolutePath + File.separator + fileName
        }
        //执行下载
        val downInfo: FileDownloader.DownloadInfo = FileDownloader.DownloadInfo()
            .setUrl(imgUrl)
            .setSavePath(savePath)
        val result = FileDownloader().download(downInfo)
        // Only a result equal to DownloadResult.success() counts; anything else falls through to
        // the empty-string return.
        if (result == DownloadResult.success()) {
            return savePath
        }
        // Callers must treat an empty string as a failed download, not as a path.
        return ""
    }


    /**
     * 上传图片到HS
     */
    override suspend fun imagesUploadToHS(imagePaths: ArrayList<String>): ArrayList<String>? {
        // getOrNull turns a failed upload block into null, and takeIf also maps an empty URL list
        // to null, so callers never get an empty list.
        return suspendAITaskApi {
            val urls = ArrayList<String>()
            imagePaths.forEach {
                // Each path is uploaded in order; a null result is skipped, so the returned list
                // can be shorter than imagePaths and no longer lines up with it by index.
                val result = UploadMediaUtil.run { uploadPic(it) }
                result?.let {
                    urls.add(it)
                }
            }
            urls
        }.getOrNull()?.takeIf { it.isNotEmpty() }
    }

    /**
     * 删除HS上的文件
     */
    override fun delHSFile(filePath: String, onResult: (Boolean) -> Unit) {
        // Errors from the call are posted to failedEvent as "fail" and reported to onResult.
        aITaskApi(onError = {
            failedEvent.value = "fail"
            onResult(false)
        }, onFinally = {
        }) {
            // onResult is handed to delFile, so success is reported from inside that call.
            UploadMediaUtil.run { delFile(filePath, onResult) }
        }
    }

    /**
     * Delegates with an empty task ID.
     */
    override suspend fun downLoadImg(path: String) = downloadImg("", path)

    /**
     * 初始化
     */
    override fun init(context: Context) {
        super.init(context)
    }
}
