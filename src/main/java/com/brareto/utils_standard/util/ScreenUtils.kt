/*
 * Reads the physical screen height through the WindowManager service, using the API that the
 * running Android version offers.
 */
package com.brareto.utils_standard.util

import android.content.Context
import android.graphics.Point
import android.os.Build
import android.view.WindowManager

object ScreenUtils {
    /**
     * Full height of the screen in pixels, status and navigation bars included.
     */
    @JvmStatic
    fun getScreenHeight(): Int {
        val wm = AppContext.getApp().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // From Android 11 (API 30) the maximum window bounds give the size; older versions use the
        // deprecated Display.getRealSize. Both report the current orientation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return wm.maximumWindowMetrics.bounds.height()
        }
        val point = Point()
        @Suppress("DEPRECATION")
        wm.defaultDisplay.getRealSize(point)
        return point.y
    }
}
