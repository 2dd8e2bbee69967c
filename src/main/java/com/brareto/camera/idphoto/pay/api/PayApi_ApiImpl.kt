package com.brareto.camera.idphoto.pay.api

/**
 * One shared service instance, created on first use; SYNCHRONIZED makes concurrent first calls get
 * the same instance.
 */
private val payApi:com.brareto.camera.idphoto.pay.api.PayApiService by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { com.brareto.architecture.network.ServiceFactory.create(com.brareto.camera.idphoto.pay.api.PayApiService::class.java, Any::class.java) }

/**
 * Runs on the main thread, as callers touch views and LiveData in the block and callbacks;
 * callers override context, showToast, onError or onFinally as needed.
 */
fun runPayApi(
    context: kotlin.coroutines.CoroutineContext = kotlinx.coroutines.Dispatchers.Main

    ,showToast: Boolean = true
    ,onError: (Throwable) -> Unit = { }
    ,onFinally: () -> Unit = { }

    , call: suspend com.brareto.camera.idphoto.pay.api.PayApiService.() -> Unit
): kotlinx.coroutines.Job {
    // The block runs with the service as receiver, so calls like getOrderStatus need no qualifier.
    return com.brareto.architecture.network.doLeakRequest(context, com.brareto.architecture.network.ServiceFactory.getConfig(Any::class.java), showToast, onError, onFinally) { payApi.call() }
}
