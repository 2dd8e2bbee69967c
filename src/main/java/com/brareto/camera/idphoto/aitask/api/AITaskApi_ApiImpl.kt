/*
 * Exposes one shared HsUploadTokenApi service built by ServiceFactory, plus two wrappers that run
 * a caller's block with that service as receiver. One wrapper launches the block and returns a
 * Job; the other suspends and returns a Result. Both pass the same config, looked up by
 * Any::class.java.
 */
package com.brareto.camera.idphoto.aitask.api

import com.brareto.architecture.network.ServiceFactory
import com.brareto.architecture.network.doLeakRequest
import com.brareto.architecture.network.suspendRequestNetApi
import kotlin.LazyThreadSafetyMode
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * Built on first access, and the synchronized lock means concurrent first callers still get a
 * single instance.
 */
private val mAITaskApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    ServiceFactory.create(HsUploadTokenApi::class.java, Any::class.java)
}

fun getAITaskApi(): HsUploadTokenApi = mAITaskApi

fun aITaskApi(
    context: CoroutineContext = Dispatchers.Main,
    showToast: Boolean = true,
    onError: Throwable.() -> Unit = {},
    onFinally: () -> Unit = {},
    call: suspend HsUploadTokenApi.() -> Unit
): Job =
    doLeakRequest(
        context,
        ServiceFactory.getConfig(Any::class.java),
        showToast,
        onError,
        onFinally
    ) {
        call.invoke(getAITaskApi())
    }

suspend fun<T> suspendAITaskApi(
    showToast: Boolean = true,
    call: suspend HsUploadTokenApi.() -> T
): Result<T?> =
    suspendRequestNetApi(ServiceFactory.getConfig(Any::class.java), showToast) { call.invoke(getAITaskApi()) }
