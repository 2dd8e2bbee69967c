// Stand-in for NoHttp's download listener (com.yanzhenjie.nohttp.download.DownloadListener) under the name the app
// uses, y8.b_2. NoHttp is not served anywhere reachable. Callbacks come from the download's worker thread.
package y8;

import com.yanzhenjie.nohttp.Headers;

public interface b_2 {

    /** Finished: the file is complete at filePath. */
    void a(int what, String filePath);

    /** Failed: nothing more follows for this download. */
    void b(int what, Exception exception);

    /** Cancelled. */
    void c(int what);

    /** Progress in percent (0..100, or 0 while the size is unknown), bytes in all, bytes per second. */
    void d(int what, int progress, long fileSize, long speed);

    /** Started: the server answered; allCount is the size it gave (0 when unknown). */
    void e(int what, boolean isResume, long rangeSize, Headers responseHeaders, long allCount);
}
