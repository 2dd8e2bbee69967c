/*
 * Implements the PayProvider contract by running product lookup and order creation inside
 * runPayApi blocks and returning results through caller-supplied callbacks. Both payment methods
 * build the same request parameters, differing only in the payType value, then create an order and
 * pass the returned pay parameters to a payment-specific tool. showRenewDialog instead shows a
 * RenewDialog on the currently tracked activity.
 */
package com.brareto.camera.idphoto.pay

import android.os.Bundle
import com.brareto.architecture.network.RequestParams
import com.brareto.camera.idphoto.common.R
import com.brareto.camera.idphoto.pay.api.runPayApi
import com.brareto.camera.idphoto.pay.ui.RenewDialog
import com.brareto.camera.idphoto.providers.pay.PayProvider
import com.brareto.camera.idphoto.providers.pay.PayResult
import com.brareto.camera.idphoto.providers.pay.ProductListBean
import tracker.ActivityTracker

class PayProviderImpl : PayProvider {
    override fun getProductListByType(
        goodType: Int,
        type: Int,
        callback: (List<ProductListBean>?) -> Unit
    ) {
        // The error handler reports an empty list rather than null, so callers cannot tell a
        // failure from having no products; a successful call can still pass null when the response
        // has no data.
        runPayApi(onError = { callback(mutableListOf()) }) {
            callback(getProductItems(goodType, type).data)
        }
    }

    override fun showRenewDialog(bean: ProductListBean, callback: (PayResult) -> Unit) {
        // With no tracked activity the method returns silently and the callback is never invoked.
        val activity = ActivityTracker.currentActivity ?: return
        val dialog = RenewDialog()
        val bundle = Bundle()
        bundle.putParcelable("bean", bean)
        dialog.arguments = bundle
        // The listener is set through RenewDialog rather than on this instance, and it is set even
        // when the check below skips adding the dialog.
        RenewDialog.setResultListener(callback)
        val supportFragmentManager = activity.supportFragmentManager
        // Only add the dialog when one is not already showing
        if (supportFragmentManager.findFragmentByTag(dialog.javaClass.simpleName) !is RenewDialog) {
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.common_anim_translate_bottom_in,
                    R.anim.common_anim_translate_bottom_out
                )
                .add(dialog, dialog.javaClass.simpleName)
                .commit()
        }
    }

    override fun wechatPay(productId: String, payItem: Int, callback: (PayResult) -> Unit) {
        // A failure without a message is reported with an empty string.
        runPayApi(onError = { callback(PayResult.onFail(it.message ?: "")) }) {
            val params = RequestParams()
            params.put("productId", productId)
            params.put("payType", "wx")
            params.put("payItem", payItem)
            val bean = createOrder(params)
            val payParams = bean.data
            if (payParams == null) {
                // When data is null, the failure carries the server message, or a fixed fallback
                // text if that message is null or empty.
                callback(PayResult.onFail(bean.msg?.takeIf { it.isNotEmpty() } ?: "创建订单失败"))
            } else {
                WeChatPayTool().startPay(payParams, callback)
            }
        }
    }

    override fun aliPay(productId: String, payItem: Int, callback: (PayResult) -> Unit) {
        runPayApi(onError = { callback(PayResult.onFail(it.message ?: "")) }) {
            val params = RequestParams()
            params.put("productId", productId)
            params.put("payType", "alipay")
            params.put("payItem", payItem)
            val bean = createOrder(params)
            val payParams = bean.data
            if (payParams == null) {
                // Uses the same fallback rule as the WeChat path.
                callback(PayResult.onFail(bean.msg?.takeIf { it.isNotEmpty() } ?: "创建订单失败"))
            } else {
                AliPayTool().pay(payParams, callback)
            }
        }
    }
}
