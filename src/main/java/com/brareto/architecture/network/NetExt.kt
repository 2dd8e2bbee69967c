package com.brareto.architecture.network

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

/**
 * Network request 挂起方式
 * @param [showToast] 是否展示Toast
 * @param [call] 请求接口方法
 */
suspend fun <T> suspendRequestNetApi(
    config: NetType? = null,
    showToast: Boolean = false,
    call: suspend () -> T
): Result<T> {
    // The child coroutine cannot return to this function, so these refs carry its result and its
    // failure back out.
    val exception = Ref.ObjectRef<Throwable>()
    val value = Ref.ObjectRef<T>()
    // Failures of the child are recorded by its handler instead of being rethrown here
    supervisorScope {
        // Using CoroutineExceptionHandler as the key makes this handler replace any handler
        // inherited from the caller's context.
        launch(SuspendRequestExceptionHandler(CoroutineExceptionHandler, exception, config, showToast)) {
            value.element = call()
        }
    }
    // A call that returns null is also reported as a failure, using the recorded exception or
    // ApiException if none was recorded.
    return value.element?.let {
        Result.success(it)
    } ?: kotlin.run {
        Result.failure(exception.element ?: ApiException("未知异常"))
    }
}

/**
 * Network request 非挂起方式
 *
 * @param [showToast] 是否展示Toast
 * @param [error] 错误扥接收
 * @param [finally] 成功和失败后必须执行的方法，不能保证完全
 * @param [call] 请求接口方法
 */
fun doLeakRequest(
    context: CoroutineContext = MainScope().coroutineContext,
    config: NetType? = null,
    showToast: Boolean = false,
    error: (e: Throwable) -> Unit,
    `finally`: () -> Unit,
    call: suspend () -> Unit,
): Job = GlobalScope.launch(context) {
    // supervisorScope returns only after the child has completed or failed, so finally runs in
    // both cases.
    supervisorScope {
        launch(LeakRequestExceptionHandler(CoroutineExceptionHandler, config, showToast, error)) {
            call.invoke()
        }
    }
    // Skipped if the outer job is cancelled, because supervisorScope then throws.
    `finally`.invoke()
}

/**
 * Network request 非挂起方式
 *
 * @param [showToast] 是否展示Toast
 * @param [error] 错误扥接收
 * @param [finally] 成功和失败后必须执行的方法，会忽略取消异常
 * @param [call] 请求接口方法
 */
fun CoroutineScope.requestNetApi(
    config: NetType? = null,
    showToast: Boolean = false,
    error: (e: Throwable) -> Unit,
    `finally`: () -> Unit,
    call: suspend () -> Unit,
): Job = launch {
    supervisorScope {
        launch(RequestNetApiExceptionHandler(CoroutineExceptionHandler, config, showToast, error)) {
            call.invoke()
        }
    }
    // Skipped on cancellation of this scope, like in doLeakRequest.
    `finally`.invoke()
}
