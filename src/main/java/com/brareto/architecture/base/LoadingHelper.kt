/*
 * Uses showLoading's default empty message, so the subclass decides what appears.
 */
package com.brareto.architecture.base

/**
 * Shows or hides the activity's loading dialog.
 */
object LoadingHelper {
    fun setLoading(activity: LibActivity<*>, show: Boolean) = activity.showLoading(show)
}
