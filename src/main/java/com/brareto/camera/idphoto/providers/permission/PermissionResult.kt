/*
 * Models a permission request's outcome as one of three singletons; the companion functions return
 * those same objects.
 */
package com.brareto.camera.idphoto.providers.permission

sealed class PermissionResult {
    companion object {
        fun onSuccess() = Success
        fun onFail() = Fail
        fun onCancel() = Cancel
    }

    object Success : PermissionResult()
    object Fail : PermissionResult()
    object Cancel : PermissionResult()
}
