/*
 * Starts a WeChat payment for a server-created order and reports the outcome through a PayResult
 * callback. startPay fills a PayReq from the order's wx fields and sends it through a lazily
 * created, registered WeChat API client. It then waits for one response on the pay event from
 * WeChatEntryProvider. A success response leads to verifyOrder, which polls the order status from
 * the server before success is reported; cancel and error responses are reported directly.
 */
package com.brareto.camera.idphoto.pay

import androidx.lifecycle.Observer
import com.brareto.architecture.base.AppContextHolder
import com.brareto.camera.idphoto.pay.api.runPayApi
import com.brareto.camera.idphoto.pay.bean.OrderBeanRESP
import com.brareto.camera.idphoto.providers.pay.PayResult
import com.brareto.camera.idphoto.providers.wechat_entry.WeChatEntryProvider
import com.brareto.utils_standard.util.ResourceUtils
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.delay
import provider.ProviderLazy

class WeChatPayTool {
    private val weChatEntryProvider by ProviderLazy(WeChatEntryProvider::class.java)

    /**
     * Created on first access and registered with the same app id it was created with.
     */
    private val wxApi by lazy {
        WXAPIFactory.createWXAPI(AppContextHolder.application, "WECHAT_APP_ID_PLACEHOLDER").apply {
            registerApp("WECHAT_APP_ID_PLACEHOLDER")
        }
    }

    fun startPay(orderBean: OrderBeanRESP, callback: (PayResult) -> Unit) {
        // Fails at once, before any request is built or sent, when WeChat is not installed.
        if (!wxApi.isWXAppInstalled) {
            callback(PayResult.onFail(ResourceUtils.getString(R.string.pay_unInstall_wechat)))
            return
        }
        val request = PayReq()
//微信支付appid
        request.appId = orderBean.wx?.appId
        //商户号
        request.partnerId = orderBean.wx?.mchid
        //预支付交易会话ID
        request.prepayId = orderBean.wx?.prepayId
        //扩展的数据
        request.packageValue = "Sign=WXPay"
        //随机串
        request.nonceStr = orderBean.wx?.nonceStar
        //时间戳
        request.timeStamp = orderBean.wx?.timeStamp
        //签名
        request.sign = orderBean.wx?.paySign
        wxApi.sendReq(request)
        // observeForever needs no lifecycle owner, and the observer removes itself on its first
        // change, so each startPay call handles only one response.
        weChatEntryProvider.getPayEvent<BaseResp?>().observeForever(object : Observer<BaseResp?> {
            override fun onChanged(t: BaseResp?) {
                weChatEntryProvider.getPayEvent<BaseResp?>().removeObserver(this)
                // A null response goes to the else branch, and since errStr is then null too, the
                // generic unknown-error text is used.
                when (t?.errCode) {
                    0 -> {
                        verifyOrder(orderBean, callback)
                    }
                    -2 -> {
                        callback(PayResult.onCancel())
                    }
                    else -> {
                        callback(PayResult.onFail(t?.errStr ?: ResourceUtils.getString(R.string.pay_unknow_error)))
                    }
                }
            }
        })
    }

    private fun verifyOrder(orderBean: OrderBeanRESP, callback: (PayResult) -> Unit) {
        runPayApi(onError = {
            callback(PayResult.onFail(it.message ?: ""))
        }) {
            // Poll the order status up to 6 times, one second apart
            for (i in 0 until 6) {
                val result = getOrderStatus(orderBean.orderId)
                // Status 1 ends polling with success and carries the order data.
                if ((result?.data != null) && (result.data!!.status == 1)) {
                    callback(PayResult.onSuccess(result.data))
                    return@runPayApi
                } else if (result?.data?.status != 0) {
                    throw NullPointerException("")
                }
                delay(1000)
            }
            // Six pending polls, each followed by a 1000 ms delay (about 6 s in all), end with the
            // check-failed text.
            throw NullPointerException(ResourceUtils.getString(R.string.pay_check_failed))
        }
    }
}
