/*
 * Builds one shared CameraApiService on first use and offers two ViewModel helpers that call it.
 * One runs through requestNetApi on viewModelScope with error and finally callbacks. The other
 * suspends through suspendRequestNetApi and yields what the call returns.
 */
package com.brareto.camera.idphoto.camera.api

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brareto.architecture.network.ServiceFactory
import com.brareto.architecture.network.requestNetApi
import com.brareto.architecture.network.suspendRequestNetApi

/**
 * SYNCHRONIZED makes concurrent first calls create the service only once.
 */
private val mCameraApi: Lazy<CameraApiService> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    ServiceFactory.create(CameraApiService::class.java, Any::class.java)
}


private fun lazyCameraApi() = mCameraApi.value

fun ViewModel.cameraApi(
    showToast: Boolean = true,
    onError: Throwable.() -> Unit = {},
    onFinally: () -> Unit = {},
    call: suspend CameraApiService.() -> Unit
) =
    viewModelScope.requestNetApi(ServiceFactory.getConfig(Any::class.java), showToast = showToast, error = onError, finally = onFinally) {
        lazyCameraApi().call()
    }


suspend fun <T> ViewModel.suspendCameraApi(
    showToast: Boolean = true,
    call: suspend CameraApiService.() -> T
) =
    suspendRequestNetApi(ServiceFactory.getConfig(Any::class.java), showToast = showToast) {
        lazyCameraApi().call()
    }
