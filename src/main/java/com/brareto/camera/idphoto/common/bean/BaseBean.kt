package com.brareto.camera.idphoto.common.bean

/**
 * Pairs a payload of type T with code, msg, errorcode and timestamp.
 */
data class BaseBean<T>(
    var data: T,
    var code: Int = 0,
    var msg: String? = "",
    var errorcode: Int? = 0,
    var timestamp: Long? = 0L
)
