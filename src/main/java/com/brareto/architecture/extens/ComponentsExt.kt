/*
 * These extensions pair LibActivity's single-use callback fields with its launchers. Each comes in
 * a callback form and a suspend form, and the suspend form wraps the callback form in
 * suspendCoroutine. The file also holds a dp conversion based on the system display density.
 */
package com.brareto.architecture.extens

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.core.app.ActivityOptionsCompat
import com.brareto.architecture.base.LibActivity
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Rounds to the nearest pixel: at density 2.75, 10 becomes 27.5 + 0.5, which gives 28.
 */
fun Int.dp(): Int = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/**
 * Property form of dp().
 */
val Int.dp: Int get() = dp()

/**
 * A null onResult still launches the request, and the grant map is then dropped.
 */
fun LibActivity<*>.requestMultiplePermissions(permissions: Array<String>, onResult: ((Map<String, Boolean>) -> Unit)?) {
    // The callback is stored before launch so that the result can reach it.
    setPermissionCallback(onResult)
    getPermissionLauncher().launch(permissions)
}

suspend fun LibActivity<*>.requestMultiplePermissionSuspend(permissions: Array<String>): Map<String, Boolean> {
    // Suspends until the permission callback resumes with the grant map.
    return suspendCoroutine { continuation ->
        requestMultiplePermissions(permissions) {
            // LibActivity clears the callback before invoking it, so resume runs once per result.
            continuation.resume(it)
        }
    }
}

fun LibActivity<*>.startActivityWithCallback(
    activityClass: Class<*>,
    bundle: Bundle? = null,
    options: ActivityOptionsCompat? = null,
    callback: ((ActivityResult) -> Unit)? = null
) {
    // Extras are copied from bundle, and a null bundle leaves the intent without extras.
    val intent = Intent(this, activityClass).apply {
        bundle?.let { putExtras(it) }
    }
    // The callback is set before launching, for the same reason as the permission request.
    setActivityResultCallback(callback)
    getActivityResultLauncher().launch(intent, options)

}

/**
 * Suspends until the started activity delivers its result.
 */
suspend fun LibActivity<*>.toActivityWaitResult(activityClass: Class<*>, options: ActivityOptionsCompat? = null, extras: Bundle? = null): ActivityResult {
    // extras are passed on as startActivityWithCallback's bundle. The ActivityResult carries the
    // result code and the returned data intent.
    return suspendCoroutine { continuation ->
        startActivityWithCallback(activityClass = activityClass, bundle = extras, options = options) {
            continuation.resume(it)
        }
    }
}
