/*
 * Looks up string resources through the object AppContext.getApp() returns.
 */
package com.brareto.utils_standard.util

import androidx.annotation.StringRes

object ResourceUtils {
    /**
     * The string of the resource id, from the application's resources in the current locale.
     */
    @JvmStatic
    fun getString(@StringRes id: Int): String = AppContext.getApp().getString(id)
}
