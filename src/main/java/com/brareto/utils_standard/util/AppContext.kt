/*
 * @JvmStatic lets Java code call AppContext.getApp() directly rather than through INSTANCE.
 */
package com.brareto.utils_standard.util

import android.app.Application
import com.brareto.architecture.base.AppContextHolder

object AppContext {
    /**
     * The application LibApplication put into AppContextHolder. It is read on every call, never
     * cached here.
     */
    @JvmStatic
    fun getApp(): Application = AppContextHolder.application
}
