/*
 * Declares a provider contract for requesting permissions, either with a callback or as a suspend
 * call that returns the result.
 */
package com.brareto.camera.idphoto.providers.permission

import android.content.Context
import provider.ProviderBase

interface PermissionProvider : ProviderBase {

    override fun init(context: Context) {
        super.init(context)
    }

    fun requestPermission(
        data: PermissionData,
        callback: (PermissionResult) -> Unit
    )

    suspend fun suspendRequestPermission(data: PermissionData): PermissionResult
}
