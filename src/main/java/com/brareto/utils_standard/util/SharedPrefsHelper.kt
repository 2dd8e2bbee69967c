/*
 * Keeps boolean flags in a private preferences file named PREFS_NAME. One shared instance is
 * created with the companion, and every call reaches the file through the prefs getter.
 */
package com.brareto.utils_standard.util

import android.content.Context
import android.content.SharedPreferences

/**
 * Flags kept in the app's own preferences file, so they survive restarts.
 */
class SharedPrefsHelper private constructor() {

    // Looked up on each use, so it always belongs to the current application.
    private val prefs: SharedPreferences
        get() = AppContext.getApp().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun getBoolean(key: String, defValue: Boolean): Boolean = prefs.getBoolean(key, defValue)

    fun putBoolean(key: String, value: Boolean) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // getBoolean right after it sees the new value.
        prefs.edit().putBoolean(key, value).apply()
    }

    companion object {
        private const val PREFS_NAME = "shared_prefs_helper"

        @JvmStatic
        val instance: SharedPrefsHelper = SharedPrefsHelper()
    }
}
