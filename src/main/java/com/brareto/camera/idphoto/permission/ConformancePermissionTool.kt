/*
 * Requests a set of runtime permissions, first showing a two-button dialog unless a stored flag
 * under the given key says this set was granted before. Confirming the dialog, or skipping it,
 * leads to an RxPermissions request whose result goes to the callback, and a grant writes the flag
 * so later calls skip the dialog. Any denial shows a toast, and a denial with no rationale allowed
 * opens the app's settings page. The subscription lasts only until the activity is destroyed.
 */
package com.brareto.camera.idphoto.permission

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.brareto.camera.idphoto.common.R
import com.brareto.camera.idphoto.common.ui.dialog.DoubleDialog
import com.brareto.camera.idphoto.providers.permission.PermissionData
import com.brareto.camera.idphoto.providers.permission.PermissionResult
import com.brareto.camera.idphoto.providers.toast.toast
import com.brareto.utils_standard.util.SharedPrefsHelper
import com.tbruyelle.rxpermissions2.RxPermissions

class ConformancePermissionTool {

    fun request(activity: FragmentActivity, key: String, data: PermissionData, callback: (PermissionResult) -> Unit) {
        // Defaults to false, so a key that was never written shows the dialog; the flag is only
        // set after a granted result.
        val grantedBefore = SharedPrefsHelper.instance.getBoolean(key, false)
        if (!grantedBefore) {
            val doubleDialog = DoubleDialog.newInstance(
                data.title,
                data.content,
                data.sure,
                data.cancel
            )
            doubleDialog.setClickListener(object : DoubleDialog.ClickListener {
                override fun onConfirm() {
                    requestAndroidPermission(key, data, activity, callback)
                }

                override fun cancel() {
                    callback(PermissionResult.onCancel())
                }
            })
            val supportFragmentManager = activity.supportFragmentManager
            // The tag is the dialog's class name, not the key, so an open dialog for any
            // permission set stops another from being added.
            val fragment = supportFragmentManager.findFragmentByTag(doubleDialog.javaClass.simpleName)
            if (fragment != null && fragment is DoubleDialog) {
                // The dialog is already added, so it is not shown a second time
                fragment as DialogFragment
            } else {
                supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.common_anim_translate_bottom_in,
                        R.anim.common_anim_translate_bottom_out
                    )
                    .add(doubleDialog, doubleDialog.javaClass.simpleName)
                    .commit()
            }
        } else {
            requestAndroidPermission(key, data, activity, callback)
        }
    }

    private fun requestAndroidPermission(
        key: String,
        data: PermissionData,
        activity: FragmentActivity,
        callback: (PermissionResult) -> Unit
    ) {
        // requestEachCombined emits one result merging every requested permission, so granted is
        // true only when all of them are granted.
        val disposable = RxPermissions(activity)
            .requestEachCombined(*data.permissions.toTypedArray())
            .subscribe({
                if (it.granted) {
                    //同意授权
                    callback.invoke(PermissionResult.onSuccess())
                    // The flag is written after the callback runs, so code inside the callback
                    // still reads the old value.
                    SharedPrefsHelper.instance.putBoolean(key, true)
                } else {
                    callback.invoke(PermissionResult.onFail())
                }

                if (!it.granted) {
                    //权限申请失败
                    data.deniedContent.toast()
                }

                if (!it.granted && !it.shouldShowRequestPermissionRationale) {
                    //无权限，并勾选永不再提示，强制拉起系统设置页面
                    val intent = Intent()
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    // The package: URI points the settings screen at this app's own details page.
                    intent.data = Uri.parse("package:${activity.packageName}")
                    activity.startActivity(intent)
                }
            }, {
                // Errors are printed and reported to the callback as a failure.
                it.printStackTrace()
                callback.invoke(PermissionResult.onFail())
            })
        // Disposing on ON_DESTROY stops results from reaching the callback for a destroyed
        // activity; the observer then removes itself so the lifecycle no longer holds it.
        activity.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    disposable.dispose()
                    activity.lifecycle.removeObserver(this)
                }
            }
        })
    }
}
