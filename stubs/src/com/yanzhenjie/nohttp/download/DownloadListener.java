// Stand-in for NoHttp's download listener (com.yanzhenjie.nohttp.download.DownloadListener). NoHttp is not served
// anywhere reachable. Callbacks come from the download's worker thread.
package com.yanzhenjie.nohttp.download;

import com.yanzhenjie.nohttp.Headers;

/**
 * NoHttp calls these on the main thread, but here any UI work must be posted to it.
 */
public interface DownloadListener {

    /** Finished: the file is complete at filePath. */
    void onFinish(int what, String filePath);

    /** Failed: nothing more follows for this download. */
    void onDownloadError(int what, Exception exception);

    /** Cancelled. */
    void onCancel(int what);

    /** Progress in percent (0..100, or 0 while the size is unknown), bytes so far, bytes per second. */
    void onProgress(int what, int progress, long fileCount, long speed);

    /** Started: the server answered; allCount is the size it gave (0 when unknown). */
    void onStart(int what, boolean isResume, long rangeSize, Headers responseHeaders, long allCount);
}
