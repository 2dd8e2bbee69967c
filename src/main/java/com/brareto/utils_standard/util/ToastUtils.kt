/*
 * Shows toasts from any thread with the application context, so no Activity is needed.
 */
package com.brareto.utils_standard.util

import android.os.Handler
import android.os.Looper
import android.widget.Toast

object ToastUtils {

    @JvmStatic
    fun showShort(text: CharSequence?) = show(text, Toast.LENGTH_SHORT)

    @JvmStatic
    fun showLong(text: CharSequence?) = show(text, Toast.LENGTH_LONG)

    /**
     * Shows text on the main thread; a call from another thread is posted there. Null or empty
     * text shows nothing.
     */
    private fun show(text: CharSequence?, duration: Int) {
        if (text.isNullOrEmpty()) return
        val mainLooper = Looper.getMainLooper()
        // Toast.makeText needs a Looper thread. Off the main thread the call is posted, so the
        // toast appears after the current main-thread work, and after this method has returned.
        if (Looper.myLooper() == mainLooper) {
            Toast.makeText(AppContext.getApp(), text, duration).show()
        } else {
            Handler(mainLooper).post { Toast.makeText(AppContext.getApp(), text, duration).show() }
        }
    }
}
