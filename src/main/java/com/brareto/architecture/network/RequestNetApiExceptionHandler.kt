/*
 * Lets a config-supplied error handler claim a coroutine failure first, and passes any unclaimed
 * failure to the error callback.
 */
package com.brareto.architecture.network

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class RequestNetApiExceptionHandler(
    key: CoroutineContext.Key<*>,
    private val config: NetType?,
    private val showToast: Boolean,
    private val error: (e: Throwable) -> Unit
): AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Comparing with true treats null like false, so without a config or errorHandler every
        // failure reaches the callback.
        if(config?.errorHandler?.handleError(exception , showToast) != true) {
            error.invoke(exception)
        }
    }
}
