/*
 * Configures the status bar of an Activity's window: its color, whether content lays out beneath
 * it, and whether its icons are dark. Layout and icon changes go through the decor view's
 * systemUiVisibility flags. Each step ORs or masks only its own bits, so the other flags survive.
 * That is why setImmersive can apply the transparent color first and the light mode second without
 * undoing the layout flags.
 */
package com.brareto.utils_standard.util

import android.app.Activity
import android.content.res.Resources
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import androidx.annotation.ColorInt

object StatusBarUtil {

    /**
     * Paints the status bar with color and lets the content lay out under it, so a layout that
     * wants a gap there adds its own spacer of getStatusBarHeight() (matchStatusBarHeight).
     */
    @JvmStatic
    fun setStatusBarColor(activity: Activity, @ColorInt color: Int) {
        val window = activity.window
        // statusBarColor has no effect while FLAG_TRANSLUCENT_STATUS is set or while the window
        // does not draw system bar backgrounds, so both flag changes come before the color.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
        layoutUnderStatusBar(activity)
    }

    /**
     * A transparent status bar over the content.
     */
    @JvmStatic
    fun setStatusBarTransparent(activity: Activity) {
        setStatusBarColor(activity, Color.TRANSPARENT)
    }

    /**
     * Full-screen content under a transparent status bar (沉浸式); lightMode as in
     * setStatusBarLightMode.
     */
    @JvmStatic
    fun setImmersive(activity: Activity, lightMode: Boolean) {
        setStatusBarTransparent(activity)
        setStatusBarLightMode(activity, lightMode)
    }

    /**
     * lightMode true gives dark status bar icons and text, for a light background; false gives
     * light ones.
     */
    @JvmStatic
    fun setStatusBarLightMode(activity: Activity, lightMode: Boolean) {
        val decorView = activity.window.decorView
        @Suppress("DEPRECATION")
        val flags = decorView.systemUiVisibility
        @Suppress("DEPRECATION")
        decorView.systemUiVisibility = if (lightMode) {
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR is honoured from Android 6.0 (API 23).
            flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            // Masking with inv() clears only this bit and keeps the layout flags set by
            // layoutUnderStatusBar.
            flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    /**
     * Same as setStatusBarLightMode.
     */
    @JvmStatic
    fun setLightMode(activity: Activity, lightMode: Boolean) {
        setStatusBarLightMode(activity, lightMode)
    }

    /**
     * Height in pixels of the status bar, 0 when the system gives none. Every caller sizes the
     * status bar spacer (vStatusBarSpace) of a screen drawn under the bar with it.
     */
    @JvmStatic
    fun getStatusBarHeight(): Int {
        val resources = Resources.getSystem()
        // getIdentifier returns 0 when the platform defines no such dimension; the lookup uses
        // system resources, not the app's.
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

    private fun layoutUnderStatusBar(activity: Activity) {
        val decorView = activity.window.decorView
        @Suppress("DEPRECATION")
        decorView.systemUiVisibility = decorView.systemUiVisibility or
            // LAYOUT_FULLSCREEN lets the content extend under the status bar; LAYOUT_STABLE keeps
            // the reported insets steady while bars show or hide.
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }
}
