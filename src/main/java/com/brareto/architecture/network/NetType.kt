/*
 * Describes one backend for ServiceFactory: the Builder collects a base URL, an optional converter
 * factory and OkHttp interceptors, and build() fixes them together with ToastErrorHandler as
 * errorHandler. ServiceFactory reads baseUrl, converterFactory and interceptors once, when it
 * builds a service's Retrofit instance; errorHandler is not used there and is left to whatever
 * handles a failed call.
 */
package com.brareto.architecture.network

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.brareto.architecture.base.application
import kotlinx.coroutines.CancellationException
import okhttp3.Interceptor
import retrofit2.Converter

/**
 * How the services of one backend are built (base URL, converter, OkHttp interceptors) and how
 * their failures are handled.
 */
class NetType private constructor(
    val baseUrl: String,
    val converterFactory: Converter.Factory?,
    val interceptors: List<Interceptor>,
    val errorHandler: ErrorHandler,
) {

    fun interface ErrorHandler {
        /**
         * Returns true when the failure is fully handled here, so the caller's error callback is
         * skipped.
         */
        fun handleError(e: Throwable, showToast: Boolean): Boolean
    }

    class Builder {
        private var baseUrl = ""
        private var converterFactory: Converter.Factory? = null
        private val interceptors = ArrayList<Interceptor>()

        fun baseUrl(url: String) = apply { baseUrl = url }

        fun converterFactory(factory: Converter.Factory) = apply { converterFactory = factory }

        fun addInterceptor(interceptor: Interceptor) = apply { interceptors.add(interceptor) }

        /**
         * toList() copies the interceptors, so adding to the Builder after build() leaves the
         * NetType unchanged; every built NetType gets ToastErrorHandler.
         */
        fun build() = NetType(baseUrl, converterFactory, interceptors.toList(), ToastErrorHandler)
    }

    /**
     * Shows the failure's message as a toast when asked and leaves the failure to the caller.
     */
    private object ToastErrorHandler : ErrorHandler {
        override fun handleError(e: Throwable, showToast: Boolean): Boolean {
            val message = e.message
            if (showToast && e !is CancellationException && !message.isNullOrBlank()) {
                // Posting to the main looper lets a failure raised on any thread still show its
                // toast.
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(application, message, Toast.LENGTH_SHORT).show()
                }
            }
            return false
        }
    }
}
