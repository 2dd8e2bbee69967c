package com.brareto.architecture.network

/**
 * A failure the NetType's errorHandler has already handled; the original failure is its cause.
 */
class HandlerInterceptException(cause: Throwable) : Exception(cause.message, cause)
