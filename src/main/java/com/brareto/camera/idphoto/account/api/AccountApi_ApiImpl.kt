/*
 * Lazily builds one shared ThirdPartyLoginApi service from ServiceFactory with IdphotoNetConfig,
 * and runs caller blocks against it. requestAccountApi hands the IdphotoNetConfig settings, the
 * toast flag, both callbacks and the block to doLeakRequest, then returns its Job. getAccountApi
 * gives direct access to the same instance.
 */
package com.brareto.camera.idphoto.account.api

import com.brareto.architecture.network.ServiceFactory
import com.brareto.architecture.network.doLeakRequest
import kotlin.LazyThreadSafetyMode
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * SYNCHRONIZED lets only one thread run create; any other thread waits, then reuses that result.
 */
private val accountApiLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    ServiceFactory.create(ThirdPartyLoginApi::class.java,IdphotoNetConfig::class.java)
}
/**
 * Callbacks and the block run on the main thread, as callers touch views and LiveData there.
 */
fun requestAccountApi(
    context: CoroutineContext = Dispatchers.Main,
    showToast: Boolean = true,
    onError: (e: Throwable) -> (Unit) = {},
    onFinally: () -> (Unit) = {},
    call: suspend ThirdPartyLoginApi.() -> Unit
): Job {
    return doLeakRequest(
        context,
        ServiceFactory.getConfig(IdphotoNetConfig::class.java),
        showToast,
        onError, onFinally
    ) {
        call(getAccountApi())
    }
}
fun getAccountApi(): ThirdPartyLoginApi {
    return getAccountApiInstance()
}
private fun getAccountApiInstance(): ThirdPartyLoginApi {
    return accountApiLazy.value
}
