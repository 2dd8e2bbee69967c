/*
 * Converts dp to pixels with the system display density. Adding 0.5 before truncation rounds
 * positive results; a negative input truncates toward zero, so -14f at density 3.0 gives -41.
 */
package com.brareto.utils_standard.util

import android.content.res.Resources

object SizeUtils {
    /**
     * dp to pixels at the screen density, rounded: 14f at density 3.0 gives 42.
     */
    @JvmStatic
    fun dp2px(dpValue: Float): Int =
        (dpValue * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
