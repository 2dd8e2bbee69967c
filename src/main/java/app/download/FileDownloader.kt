package app.download

import android.text.TextUtils
import com.brareto.utils_standard.util.FileUtils
import com.brareto.utils_standard.util.ToastUtils
import com.yanzhenjie.nohttp.Headers
import com.yanzhenjie.nohttp.RequestMethod
import com.yanzhenjie.nohttp.j_2
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import y8.b_2
import y8.c_2
import y8.d_2

class FileDownloader {

    private var downloader: c_2? = j_2.e(5)
    private var request: d_2? = null
    private var priority = 1

    init {
        downloader?.b()
    }

    suspend fun download(info: DownloadInfo): DownloadResult {
        // An existing file at savePath counts as success without downloading. A null or empty path
        // always downloads.
        if (!TextUtils.isEmpty(info.savePath) && FileUtils.isFileExists(info.savePath)) {
            return DownloadResult.success()
        }
        return downloadFile(info)
    }

    private suspend fun downloadFile(info: DownloadInfo): DownloadResult {
        // The target directory and file name are both taken from savePath.
        request = d_2(
            info.url,
            RequestMethod.GET,
            FileUtils.getDirName(info.savePath),
            FileUtils.getFileName(info.savePath),
            false,
            false
        )
        request?.E(info.url)
        // Reached only when j_2.e returned null.
        if (downloader == null) {
            ToastUtils.showShort("下载出错：${info.url}${info.savePath}")
            return DownloadResult.error("${info.url}${info.savePath}")
        }
        // Suspends until a, b or c fires. Only one of them may fire, since a second resume throws
        // IllegalStateException.
        return suspendCoroutine { continuation ->
            downloader?.a(1, request, object : b_2 {
                override fun a(what: Int, filePath: String) {
                    continuation.resume(DownloadResult.success())
                }

                override fun b(what: Int, exception: Exception) {
                    continuation.resume(DownloadResult.error(exception.toString()))
                }

                override fun c(what: Int) {
                    continuation.resume(DownloadResult.cancelled())
                }

                // Progress and header callbacks are ignored.
                override fun d(what: Int, progress: Int, fileSize: Long, speed: Long) {}
                override fun e(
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
         * Setters return this for chaining. They are the only way to set url and savePath.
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
