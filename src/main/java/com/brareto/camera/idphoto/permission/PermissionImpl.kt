/*
 * Implements PermissionProvider by taking the current activity from ActivityTracker, building a
 * storage key from the permission names and passing both to a new ConformancePermissionTool, in
 * callback or suspending form.
 */
package com.brareto.camera.idphoto.permission

import com.brareto.camera.idphoto.providers.permission.PermissionData
import com.brareto.camera.idphoto.providers.permission.PermissionProvider
import com.brareto.camera.idphoto.providers.permission.PermissionResult
import tracker.ActivityTracker
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class PermissionImpl : PermissionProvider {

    override fun requestPermission(data: PermissionData, callback: (PermissionResult) -> Unit) {
        // With no current activity it returns at once, and the callback is never called.
        val activity = ActivityTracker.currentActivity ?: return

        // The joined permission names are the key; the current time is used when there are none
        var key = System.currentTimeMillis().toString()
        val sb = StringBuilder()
        data.permissions.forEach {
            sb.append(it)
            sb.append('.')
        }
        if (sb.length > 0) {
            // Drops the trailing dot, e.g. CAMERA and STORAGE give "CAMERA.STORAGE".
            sb.deleteCharAt(sb.length - 1)
        }
        if (sb.length > 0) {
            key = sb.toString()
        }

        ConformancePermissionTool().request(activity, key, data, callback)
    }

    override suspend fun suspendRequestPermission(data: PermissionData): PermissionResult {
        // Here a missing activity yields Fail instead of returning silently.
        val activity = ActivityTracker.currentActivity ?: return PermissionResult.Fail

        var key = System.currentTimeMillis().toString()
        val sb = StringBuilder()
        data.permissions.forEach {
            sb.append(it)
            sb.append('.')
        }
        if (sb.length > 0) {
            sb.deleteCharAt(sb.length - 1)
        }
        if (sb.length > 0) {
            key = sb.toString()
        }

        // The coroutine resumes with whatever result the tool reports, including the cancel result
        // from the dialog.
        return suspendCoroutine {
            ConformancePermissionTool().request(activity, key, data) { result ->
                it.resume(result)
            }
        }
    }
}
