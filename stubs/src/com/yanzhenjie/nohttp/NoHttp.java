// Stand-in for NoHttp (com.yanzhenjie.nohttp:nohttp), which no reachable registry serves: NoHttp.initialize only.
// The download classes the app calls are j_2 (queue factory) and y8.b_2/c_2/d_2; the transfer itself goes to OkHttp.
package com.yanzhenjie.nohttp;

import android.content.Context;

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
}
