/*
 * Backs a purchase page that holds a price list, an agreement checkbox and a membership
 * description. pay starts an Alipay payment only after two checks: agreed must be true and a
 * product id must be loaded. formatDate turns a day-count string into a yyyy-MM-dd date that many
 * days from now. Results go out on payResultFlow, progress on the inherited loadingEvent, and a
 * request to close the page on closeFlow.
 */
package com.brareto.camera.idphoto.pay.vm

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brareto.architecture.base.Event
import com.brareto.camera.idphoto.common.bean.VipDescBean
import com.brareto.camera.idphoto.common.ui.CommonBaseViewModel
import com.brareto.camera.idphoto.pay.R
import com.brareto.camera.idphoto.providers.pay.PayProvider
import com.brareto.camera.idphoto.providers.pay.PayResult
import com.brareto.camera.idphoto.providers.pay.ProductListBean
import com.brareto.camera.idphoto.providers.toast.toast
import com.brareto.utils_standard.util.ResourceUtils
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import provider.ProviderLazy

class RuleViewModel : CommonBaseViewModel() {
    //价格表
    val productList = MutableLiveData<ProductListBean>()

    val vipDesc = MutableLiveData<VipDescBean>()

    /**
     * Starts as true, so pay goes ahead unless the user unchecks the agreement.
     */
    val agreed = MutableLiveData(true)

    val payResultFlow = MutableSharedFlow<PayResult>()

    //关闭页面
    val closeFlow = MutableSharedFlow<Boolean>()

    private val payProvider by ProviderLazy(PayProvider::class.java)

    fun formatDate(date: String?): String {

        // Null or empty input gives today's date.
        if (TextUtils.isEmpty(date)) {
            return SimpleDateFormat(
                "yyyy-MM-dd"
            ).format(
                Date(
                    System.currentTimeMillis()
                )
            )
        }
        // A non-numeric string such as "abc" falls back to 0 days and gives today, while "30"
        // gives the date 30 days after the current moment.
        val days = try {
            date?.toInt() ?: 0
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
        return SimpleDateFormat(
            "yyyy-MM-dd"
        ).format(
            Date(
                System.currentTimeMillis() +
                        days * 24 * 60 * 60 * 1000L
            )
        )
    }

    fun pay() {
        if (agreed.value != true) {
            toast(ResourceUtils.getString(R.string.pay_agree_first))
            return
        }
        val productName = productList.value?.productId
        val productPrice = productList.value?.price
        val productCid = productList.value?.id ?: -1
        if (productName == null) {
            toast(ResourceUtils.getString(R.string.pay_get_pay_message_failed))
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
