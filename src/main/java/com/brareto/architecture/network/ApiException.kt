package com.brareto.architecture.network

/**
 * A failed request; code is the backend's failure code where there is one.
 */
open class ApiException(message: String, val code: Int = -1) : Exception(message)
