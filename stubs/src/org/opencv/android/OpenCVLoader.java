// Stand-in for OpenCV's Android loader (org.opencv.android.OpenCVLoader), which the served org.openpnp:opencv jar does
// not have: initDebug loads that jar's native library for this machine (nu.pattern.OpenCV.loadLocally).
package org.opencv.android;

import android.util.Log;

public class OpenCVLoader {

    private static boolean loaded;

    /** Loads the native OpenCV library once; true when it is loaded. */
    public static synchronized boolean initDebug() {
        if (!loaded) {
            try {
                nu.pattern.OpenCV.loadLocally();
                loaded = true;
            } catch (Throwable t) {
                Log.e("OpenCVLoader", "Cannot load the OpenCV native library", t);
            }
        }
        return loaded;
    }
}
