/*
 * Declares payment operations: fetching product lists, showing a renewal dialog, and starting
 * WeChat or Alipay payment for an order, each reporting back through a callback rather than a
 * return value.
 */
package com.brareto.camera.idphoto.providers.pay

import android.content.Context
import provider.ProviderBase

interface PayProvider : ProviderBase {

    /**
     * Only delegates to the ProviderBase default.
     */
    override fun init(context: Context) {
        super.init(context)
    }

    /**
     * 拉起续订弹框
     */
    fun showRenewDialog(product: ProductListBean, callback: (result: PayResult) -> Unit)

    /**
     * 获取商品权益基础信息
     */
    fun getProductListByType(type: Int = 0, page: Int = 0, callback: (List<ProductListBean>?) -> Unit)

    /**
     * 微信支付
     */
    fun wechatPay(orderId: String, payType: Int, callback: (result: PayResult) -> Unit)

    /**
     * 支付宝
     */
    fun aliPay(orderId: String, payType: Int, callback: (result: PayResult) -> Unit)
}
