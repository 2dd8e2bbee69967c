/*
 * Downloads one file to a local path through a NoHttp download queue and returns the outcome as a
 * DownloadResult. Each FileDownloader builds and starts its own queue once. download skips the
 * network when the target file already exists. Otherwise downloadFile builds a GET request from
 * the DownloadInfo, queues it and suspends the caller until a terminal listener callback fires.
 * DownloadInfo is filled through chained setters before it is passed in.
 */
package app.download

import android.text.TextUtils
import com.brareto.utils_standard.util.FileUtils
import com.brareto.utils_standard.util.ToastUtils
import com.yanzhenjie.nohttp.Headers
import com.yanzhenjie.nohttp.NoHttp
import com.yanzhenjie.nohttp.RequestMethod
import com.yanzhenjie.nohttp.download.DownloadListener
import com.yanzhenjie.nohttp.download.DownloadQueue
import com.yanzhenjie.nohttp.download.DownloadRequest
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class FileDownloader {

    /**
     * The queue is created with argument 5 and is nullable; a null queue makes every downloadFile
     * call return a Failure.
     */
    private var downloader: DownloadQueue? = NoHttp.newDownloadQueue(5)
    /**
     * Holds the request of the latest downloadFile call; each call replaces it.
     */
    private var request: DownloadRequest? = null
    private var priority = 1

    init {
        downloader?.start()
    }

    suspend fun download(info: DownloadInfo): DownloadResult {
        // TextUtils.isEmpty treats null as empty, so an unset savePath goes on to a download.
        if (!TextUtils.isEmpty(info.savePath) && FileUtils.isFileExists(info.savePath)) {
            return DownloadResult.success()
        }
        return downloadFile(info)
    }

    private suspend fun downloadFile(info: DownloadInfo): DownloadResult {
        // savePath is split into its directory and file name for the request.
        request = DownloadRequest(
            info.url,
            RequestMethod.GET,
            FileUtils.getDirName(info.savePath),
            FileUtils.getFileName(info.savePath),
            false,
            false
        )
        request?.setTag(info.url)
        // Reached only when newDownloadQueue returned null.
        if (downloader == null) {
            ToastUtils.showShort("下载出错：${info.url}${info.savePath}")
            // The message joins url and savePath with no separator: url U and path P give UP.
            return DownloadResult.error("${info.url}${info.savePath}")
        }
        // Suspends until onFinish, onDownloadError or onCancel fires. Only one of them may fire, since a
        // second resume throws IllegalStateException.
        return suspendCoroutine { continuation ->
            downloader?.add(1, request, object : DownloadListener {
                override fun onFinish(what: Int, filePath: String) {
                    continuation.resume(DownloadResult.success())
                }

                override fun onDownloadError(what: Int, exception: Exception) {
                    continuation.resume(DownloadResult.error(exception.toString()))
                }

                override fun onCancel(what: Int) {
                    continuation.resume(DownloadResult.cancelled())
                }

                // Progress and start events have empty bodies, so they never resume the caller.
                override fun onProgress(what: Int, progress: Int, fileCount: Long, speed: Long) {}
                override fun onStart(
                    what: Int,
                    isResume: Boolean,
                    rangeSize: Long,
                    responseHeaders: Headers,
                    allCount: Long
                ) {
                }

            }
            )
        }
    }

    //下载信息
    class DownloadInfo {
        var url: String? = null
            private set

        var savePath: String? = null
            private set

        /**
         * Both setters return this so calls chain, as in DownloadInfo().setUrl(u).setSavePath(p).
         */
        fun setUrl(downUrl: String): DownloadInfo {
            url = downUrl
            return this
        }

        fun setSavePath(savePath: String): DownloadInfo {
            this.savePath = savePath
            return this
        }
    }

}
