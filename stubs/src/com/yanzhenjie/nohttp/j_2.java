// Stand-in for NoHttp's download-queue factory (NoHttp.newDownloadQueue) under the name the app calls it by,
// com.yanzhenjie.nohttp.j_2.e(threadPoolSize). NoHttp is not served anywhere reachable.
package com.yanzhenjie.nohttp;

import y8.c_2;

public final class j_2 {

    private j_2() {
    }

    /** A new download queue running at most threadPoolSize downloads at once; start it with b(). */
    public static c_2 e(int threadPoolSize) {
        return new c_2(threadPoolSize);
    }
}
