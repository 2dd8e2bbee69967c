/*
 * Formats any mix of values into one logcat message, one line per value, and writes it with
 * Log.println at the requested level; i is the INFO shortcut under the fixed LogUtils tag.
 */
package com.brareto.utils_standard.util

import android.util.Log

/**
 * Log output to logcat.
 */
object LogUtils {
    private const val TAG = "LogUtils"

    @JvmStatic
    fun i(vararg contents: Any?) = log(Log.INFO, TAG, *contents)

    /**
     * Writes contents at the given Log level (Log.VERBOSE .. Log.ASSERT) under tag, one line per
     * content: arrays element by element (nested arrays included), throwables with their stack trace.
     */
    @JvmStatic
    fun log(level: Int, tag: String, vararg contents: Any?) {
        val message = contents.joinToString("\n") { format(it) }
        // With no contents the joined message is empty, so i() logs "null".
        Log.println(level, tag, message.ifEmpty { "null" })
    }

    /**
     * Only object arrays match Array<*>; an IntArray or other primitive array falls to toString.
     */
    private fun format(content: Any?): String = when (content) {
        null -> "null"
        is Throwable -> Log.getStackTraceString(content)
        is Array<*> -> content.contentDeepToString()
        else -> content.toString()
    }
}
