/*
 * Records a launched request's failure into a shared reference, which the caller reads after the
 * child coroutine finishes.
 */
package com.brareto.architecture.network

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineExceptionHandler

internal class SuspendRequestExceptionHandler(
    key: CoroutineContext.Key<*>,
    private val exception: Ref.ObjectRef<Throwable>,
    private val config: NetType?,
    private val showToast: Boolean
): AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, e: Throwable) {
        // A failure the error handler claims by returning true is stored wrapped in
        // HandlerInterceptException. Unclaimed failures, or failures with no config or handler,
        // are stored unchanged.
        exception.element = if(config?.errorHandler?.handleError(e, showToast) != true) {
            e
        }else {
            HandlerInterceptException(e)
        }
    }
}
