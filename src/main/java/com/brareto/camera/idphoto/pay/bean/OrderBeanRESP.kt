/*
 * Every property has a default, so the type can be built with no arguments: orderId and alipay
 * default to empty strings and wx to null.
 */
package com.brareto.camera.idphoto.pay.bean

/**
 * order/create answer: the order id, and the Alipay order string or the WeChat pay request.
 */
data class OrderBeanRESP(
    val orderId: String = "",
    val alipay: String = "",
    val wx: WxPayBean? = null,
) {
    /**
     * Every field is nullable and defaults to null.
     */
    data class WxPayBean(
        val appId: String? = null,
        val mchid: String? = null,
        val prepayId: String? = null,
        val nonceStar: String? = null,
        val timeStamp: String? = null,
        val paySign: String? = null,
    )
}
