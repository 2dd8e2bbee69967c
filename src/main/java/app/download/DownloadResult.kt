/*
 * Outcome of a download: shared Success and Cancelled singletons, or a Failure carrying a message,
 * built through companion factories.
 */
package app.download

/**
 * 下载结果
 */
sealed class DownloadResult {
    object Success : DownloadResult()
    object Cancelled : DownloadResult()
    class Failure(private val message: String) : DownloadResult()
    companion object {
        fun success(): Success = Success
        fun error(msg: String): Failure = Failure(msg)
        fun cancelled(): Cancelled = Cancelled
    }

}
