package com.brareto.camera.idphoto.pay.bean

/**
 * order/info answer: status 1 paid, 0 pending.
 */
data class SubscribeStatusBean(
    val orderId: String? = null,
    val status: Int = 0,
)
