/*
 * Two payment methods, AliPay and WeChatPay, declared in that order.
 */
package com.brareto.camera.idphoto.account.vm

/**
 * Payment Type
 */
enum class PaymentType {
    AliPay,
    WeChatPay
}
