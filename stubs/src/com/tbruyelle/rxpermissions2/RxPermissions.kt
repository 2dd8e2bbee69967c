// Stand-in for RxPermissions (com.github.tbruyelle:rxpermissions, not served anywhere reachable) over the served
// RxJava2: requestEachCombined asks the activity for the runtime permissions and emits one combined Permission.
package com.tbruyelle.rxpermissions2

import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import io.reactivex.Observable
import java.util.concurrent.atomic.AtomicInteger

/**
 * Unlike RxPermissions, this stub takes only a FragmentActivity, not a Fragment.
 */
class RxPermissions(private val activity: FragmentActivity) {

    /**
     * Emits once, then completes: granted when every permission is granted. When all already are, nothing is asked;
     * otherwise the system permission request is shown through the activity's result registry. Subscribe on the main
     * thread.
     */
    fun requestEachCombined(vararg permissions: String): Observable<Permission> =
        Observable.create { emitter ->
            if (permissions.all(::isGranted)) {
                emitter.onNext(Permission(true, false))
                emitter.onComplete()
                return@create
            }
            var launcher: ActivityResultLauncher<Array<String>>? = null
            launcher = activity.activityResultRegistry.register(
                "rxpermissions#" + requests.incrementAndGet(),
                ActivityResultContracts.RequestMultiplePermissions()
            ) { result ->
                launcher?.unregister()
                // This Permission has no name, unlike RxPermissions, whose combined Permission
                // also carries the requested permissions' names joined by commas.
                emitter.onNext(
                    Permission(
                        permissions.all { result[it] == true || isGranted(it) },
                        permissions.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
                    )
                )
                emitter.onComplete()
            }
            launcher.launch(arrayOf(*permissions))
        }

    private fun isGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED

    private companion object {
        val requests = AtomicInteger()
    }
}

/**
 * The combined answer: granted when all the permissions asked for are granted; shouldShowRequestPermissionRationale
 * when the system would explain any of them before asking again (false after "don't ask again").
 */
class Permission(
    @JvmField val granted: Boolean,
    @JvmField val shouldShowRequestPermissionRationale: Boolean
)
