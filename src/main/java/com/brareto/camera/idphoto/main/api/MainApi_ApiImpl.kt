package com.brareto.camera.idphoto.main.api

import com.brareto.architecture.network.ServiceFactory
import com.brareto.architecture.network.doLeakRequest
import com.brareto.architecture.network.suspendRequestNetApi
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 *  Function :  主模块网络请求入口
 */

private val mMainApi by lazy {
    // Created once on first use and shared by both request helpers.
    ServiceFactory.create(MainApi::class.java, Any::class.java)
}

fun getMainApi(): MainApi {
    return mMainApi
}


fun mainApi(
    context: CoroutineContext = Dispatchers.Main,
    showToast: Boolean = true,
    onError: (Throwable) -> Unit = {},
    onFinally: () -> Unit = {},
    call: suspend MainApi.() -> Unit
): Job {

    // Returns the Job so the caller can cancel the request; it runs on Main unless another context
    // is passed.
    return doLeakRequest(context, ServiceFactory.getConfig(Any::class.java), showToast, onError, onFinally) {
        call(getMainApi())
    }

}


/**
 * Suspending form: gives back the call's value wrapped in a Result instead of a Job. Named apart
 * from mainApi, since a call `mainApi { }` resolves to the Job form even inside a suspend function.
 */
suspend fun <T> mainApiSuspend(showToast: Boolean = true, call: suspend MainApi.() -> T): Result<T> {
    return suspendRequestNetApi(
        ServiceFactory.getConfig(Any::class.java),
        showToast
    ) { call(getMainApi()) }
}
