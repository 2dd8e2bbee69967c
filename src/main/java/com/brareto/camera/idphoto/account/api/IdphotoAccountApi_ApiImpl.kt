/*
 * Lazily builds one shared UserAccountApi service from ServiceFactory and runs caller blocks
 * against it through doLeakRequest, returning its Job. getIdphotoAccountApi returns the same
 * instance.
 */
package com.brareto.camera.idphoto.account.api

import com.brareto.architecture.network.ServiceFactory
import com.brareto.architecture.network.doLeakRequest
import kotlin.LazyThreadSafetyMode
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

private val idphotoAccountApiLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    // Any::class.java is the config class both here and in the getConfig call in
    // requestIdphotoAccountApi, so keep the two in step if either changes.
    ServiceFactory.create(UserAccountApi::class.java,Any::class.java)
}
/**
 * Callbacks and the block run on the main thread, as callers set LiveData there.
 */
fun requestIdphotoAccountApi(
    context: CoroutineContext = Dispatchers.Main,
    showToast: Boolean = true,
    onError: (e: Throwable) -> (Unit) = {},
    onFinally: () -> (Unit) = {},
    call: suspend UserAccountApi.() -> Unit
): Job {
    return doLeakRequest(
        context,
        ServiceFactory.getConfig(Any::class.java),
        showToast,
        onError, onFinally
    ) {
        // The service is looked up inside the block, so it is first created only when the block
        // runs, not when requestIdphotoAccountApi is called.
        call(getIdphotoAccountApi())
    }
}
fun getIdphotoAccountApi(): UserAccountApi {
    return getIdphotoAccountApiInstance()
}
private fun getIdphotoAccountApiInstance(): UserAccountApi {
    return idphotoAccountApiLazy.value
}
