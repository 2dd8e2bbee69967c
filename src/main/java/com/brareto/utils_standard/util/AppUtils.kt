/*
 * Checks for a package by asking PackageManager and treating NameNotFoundException as absent.
 */
package com.brareto.utils_standard.util

import android.content.pm.PackageManager

object AppUtils {
    /**
     * True when a package of this name is installed on the device. From Android 11 on, the package
     * must also be visible to this app (a <queries> entry in the manifest), or it reads as absent.
     */
    @JvmStatic
    fun isAppInstalled(packageName: String): Boolean {
        // A blank name gives false without querying.
        if (packageName.isBlank()) return false
        return try {
            // Only whether this throws matters; the returned info is discarded.
            AppContext.getApp().packageManager.getApplicationInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
