/*
 * Drives a renewal purchase screen. The screen fills productList and vipDesc, then calls pay. If
 * the reminder is already set, pay only signals payingFlow; if no product id is loaded, it closes
 * the screen; otherwise it starts an Alipay payment through the lazily obtained PayProvider.
 * Outcomes are one-shot events on shared flows plus the inherited loadingEvent, so the screen must
 * be collecting the flows to receive them.
 */
package com.brareto.camera.idphoto.pay.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brareto.architecture.base.Event
import com.brareto.camera.idphoto.common.bean.VipDescBean
import com.brareto.camera.idphoto.common.ui.CommonBaseViewModel
import com.brareto.camera.idphoto.providers.pay.PayProvider
import com.brareto.camera.idphoto.providers.pay.PayResult
import com.brareto.camera.idphoto.providers.pay.ProductListBean
import com.brareto.camera.idphoto.providers.toast.toast
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import provider.ProviderLazy

class RenewViewModel : CommonBaseViewModel() {
    val productList = MutableLiveData<ProductListBean>()
    val vipDesc = MutableLiveData<VipDescBean>()

    val payResultFlow = MutableSharedFlow<PayResult>()
    val closeFlow = MutableSharedFlow<Boolean>()
    val payingFlow = MutableSharedFlow<Boolean>()

    private val payProvider by ProviderLazy(PayProvider::class.java)

    fun pay() {
        // When the description's remind flag is true, no payment starts and only payingFlow fires,
        // so the screen decides what to show.
        if (vipDesc.value?.remind == true) {
            viewModelScope.launch {
                payingFlow.emit(true)
            }
            return
        }
        val productName = productList.value?.productId
        val productPrice = productList.value?.price
        // A missing id is sent as -1 rather than blocking payment; only a missing productId
        // aborts.
        val productCid = productList.value?.id ?: -1
        if (productName == null) {
            toast("获取支付信息失败")
            handlerCloseEvent()
            return
        }
        loadingEvent.value = Event.of(true)
        payProvider.aliPay(
            productName,
            productCid
        ) { result ->
            viewModelScope.launch {
                payResultFlow.emit(result)
                loadingEvent.value = Event.of(false)
            }
        }
    }

    private fun handlerCloseEvent() {
        viewModelScope.launch {
            closeFlow.emit(true)
        }
    }
}
