// Stand-in for NoHttp (com.yanzhenjie.nohttp:nohttp), which no reachable registry serves: NoHttp.initialize and
// newDownloadQueue only. The download classes are in download/; the transfer itself goes to OkHttp.
package com.yanzhenjie.nohttp;

import android.content.Context;

import com.yanzhenjie.nohttp.download.DownloadQueue;

/**
 * Unlike NoHttp, this stub has no request queues or request builders other than the download
 * queue.
 */
public final class NoHttp {

    private static Context sContext;

    private NoHttp() {
    }

    /** Keeps the application context, as NoHttp does before any request is made. */
    public static void initialize(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    static Context getContext() {
        return sContext;
    }

    /** A new download queue running at most threadPoolSize downloads at once; start it with start(). */
    public static DownloadQueue newDownloadQueue(int threadPoolSize) {
        return new DownloadQueue(threadPoolSize);
    }
}
