/*
 * Runs an Alipay payment for an order and reports a PayResult through a callback. pay calls the
 * SDK's payV2 on the IO dispatcher against the current activity, then branches on the status code
 * it returns. Success and pending codes hand off to verifyOrder, which checks the order status
 * with the server inside runPayApi. Cancel and other codes go straight to the callback.
 */
package com.brareto.camera.idphoto.pay

import com.alipay.sdk.app.PayTask
import com.brareto.camera.idphoto.pay.api.runPayApi
import com.brareto.camera.idphoto.pay.bean.OrderBeanRESP
import com.brareto.camera.idphoto.providers.main.MainProvider
import com.brareto.camera.idphoto.providers.pay.PayResult
import com.brareto.utils_standard.util.ResourceUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import provider.ProviderLazy
import tracker.ActivityTracker

class AliPayTool {

    private val mainProvider by ProviderLazy(MainProvider::class.java)

    fun pay(orderBean: OrderBeanRESP, callback: (PayResult) -> Unit) {
        // Read before launching, so the SDK gets the activity that was on top when pay was called.
        val topAty = ActivityTracker.currentActivity
        GlobalScope.launch(Dispatchers.Main) {
            val payResult = withContext(Dispatchers.IO) {
                PayTask(topAty).payV2(orderBean.alipay, true)
            }
            val resultMemo = payResult["memo"]
            val resultStatus = payResult["resultStatus"]
            val resultMsg = payResult["result"]
            when(resultStatus) {
                "9000" -> verifyOrder(orderBean, callback)
                "8000" -> {
                    // Pending status waits an extra 1.5 seconds before the first status check, on
                    // top of verifyOrder's own one-second gaps.
                    delay(1500)
                    verifyOrder(orderBean, callback)
                }
                "6001" -> {
                    callback.invoke(PayResult.onCancel())
                }
                else -> {
                    // Falls back to the pay_pay_failed text when the SDK result has no memo.
                    callback.invoke(PayResult.onFail(resultMemo ?: ResourceUtils.getString(R.string.pay_pay_failed)))
                }
            }
        }
    }

    // Polls the order status up to six times, one second apart.
    private fun verifyOrder(orderBean: OrderBeanRESP, callback: (PayResult) -> Unit) {
        runPayApi(
            onError = {
                callback.invoke(PayResult.onFail(it.message ?: ""))
            }
        ) {
            (0 until 6).forEach { _ ->
                val statusBean = getOrderStatus(orderBean.orderId).data
                // A null data or any status other than 0 or 1 throws with an empty message, which
                // onError reports as a failure with empty text.
                when(statusBean?.status) {
                    1 -> {
                        callback.invoke(PayResult.onSuccess(statusBean))
                        // Returns from the whole runPayApi block, not just this forEach pass, so no
                        // further polls run after success.
                        return@runPayApi
                    }
                    0 -> {}
                    else -> throw NullPointerException("")
                }
                delay(1000)
            }
            // Reached only when all six checks returned status 0.
            throw NullPointerException(ResourceUtils.getString(R.string.pay_check_failed))
        }
    }
}
