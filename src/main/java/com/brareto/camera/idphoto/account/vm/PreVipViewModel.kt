/*
 * Drives a membership purchase screen. loadVipItems fills products from the pay provider,
 * filterProducts copies them into filteredProducts based on paymentType, and the first filtered
 * item becomes selectedProduct. pay reads selectedProduct, logs a purchase-start stat, and routes
 * to the renew dialog, aliPay or wechatPay. Each payment callback ends in handlePayResult, which
 * clears the loading flag and, on success, refreshes the stored user info after a random wait.
 * findProvider, defined here too, creates and caches provider instances under a lock on
 * ProviderRegistry.
 */
package com.brareto.camera.idphoto.account.vm

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.brareto.camera.idphoto.common.bean.UmengKey
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brareto.architecture.base.AppContextHolder
import com.brareto.architecture.base.Event
import com.brareto.architecture.base.Resource
import com.brareto.camera.idphoto.account.api.requestIdphotoAccountApi
import com.brareto.camera.idphoto.common.bean.VipDescBean
import com.brareto.camera.idphoto.common.ui.CommonBaseViewModel
import com.brareto.camera.idphoto.providers.account.AccountProvider
import com.brareto.camera.idphoto.providers.pay.PayProvider
import com.brareto.camera.idphoto.providers.pay.PayResult
import com.brareto.camera.idphoto.providers.pay.ProductListBean
import com.brareto.camera.idphoto.providers.stats.StatsProvider
import com.brareto.camera.idphoto.providers.toast.toast
import kotlinx.coroutines.delay
import kotlin.random.Random
import provider.ProviderBase
import provider.ProviderLazy
import provider.ProviderRegistry
import account.AccountFeatureFlags
import account.AccountManager

class PreVipViewModel : CommonBaseViewModel() {
    private val payProvider by ProviderLazy(PayProvider::class.java)
    val selectedProduct = MutableLiveData<ProductListBean>()
    val products = ObservableArrayList<ProductListBean>()
    val filteredProducts = ObservableArrayList<ProductListBean>()
    val paymentType = MutableLiveData(PaymentType.AliPay)
    val messageState = MutableLiveData<Resource<*>>()
    val agreementChecked = MutableLiveData(false)

    fun loadVipItems() {
        loadingEvent.value = Event.of(true)
        payProvider.getProductListByType { items ->
            loadingEvent.value = Event.of(false)
            // A null list leaves products and the selection unchanged, but loading has already
            // been switched off above.
            if (items == null) return@getProductListByType
            products.clear(); products.addAll(items)
            filterProducts()
            // If the filtered list is empty, selectedProduct keeps its earlier value.
            if (filteredProducts.isNotEmpty()) selectedProduct.value = filteredProducts[0]
        }
    }

    fun pay(from: String) {
        // Users who are not logged in are sent to the login page, and no stat is logged.
        if (!AccountFeatureFlags.isLoggedIn()) {
            findProvider<AccountProvider>().toLoginPage(); return
        }
        // If no product is selected, the method returns before any stat is sent.
        val bean = selectedProduct.value ?: return
        findProvider<StatsProvider>().uploadMapMessage(
            AppContextHolder.application,
            UmengKey.PurchaseStart,
            HashMap<String, Any>().apply {
                put("productid", bean.productId ?: "")
                put("from", from)
            }
        )

        // Auto-subscription products ignore paymentType and go either to the renew dialog or to
        // aliPay.
        if (bean.isAutoSub == true) {
            // If descJson fails to parse, desc is null, so the renew dialog is skipped and the
            // agreement check runs next.
            val desc = try {
                Gson().fromJson<VipDescBean>(
                    bean.descJson, object : TypeToken<VipDescBean>() {}.type
                )
            } catch (_: Exception) {
                null
            }
            if (desc?.Renewal == true) {
                payProvider.showRenewDialog(bean) { result ->
                    handlePayResult(from, bean, result)
                }
                return
            }
            // 自动续订商品需先同意协议
            if (bean.isAutoSub == true && agreementChecked.value == false) {
                "请先同意协议".toast()
                return
            }
            // Only this path and refreshVip switch loading on; handlePayResult switches it off for
            // every result type.
            loadingEvent.value = Event.of(true)
            payProvider.aliPay(
                bean.productId.orEmpty(),
                bean.id ?: -1
            ) { result ->
                handlePayResult(from, bean, result)
            }
        } else {
            // For products that are not auto-subscriptions, AliPay goes to aliPay and any other
            // paymentType goes to wechatPay.
            if (paymentType.value == PaymentType.AliPay) {
                payProvider.aliPay(bean.productId.orEmpty(), bean.id ?: -1) { result ->
                    handlePayResult(from, bean, result)
                }
            } else {
                payProvider.wechatPay(bean.productId.orEmpty(), bean.id ?: -1) { result ->
                    handlePayResult(from, bean, result)
                }
            }
        }
    }

    /**
     * Loading is cleared before the when, so even Verify, which does nothing else, clears it.
     */
    private fun handlePayResult(from: String, bean: ProductListBean, result: PayResult) {
        loadingEvent.value = Event.of(false)
        when (result) {
            is PayResult.Success<*> -> {
                // The success stat and toast are sent straight away, while refreshVip finishes
                // later in the background.
                refreshVip()
                findProvider<StatsProvider>().uploadMapMessage(
                    AppContextHolder.application,
                    UmengKey.PurchaseSuccess,
                    HashMap<String, Any>().apply {
                        put("productid", bean.productId ?: "")
                        put("from", from)
                    }
                )
                "支付成功".toast()
            }

            is PayResult.Fail -> "支付失败 ${result.msg}".toast()
            is PayResult.Cancel -> "支付取消".toast()
            is PayResult.Verify -> {}
        }
    }

    private fun refreshVip() {
        loadingEvent.value = Event.of(true)
        requestIdphotoAccountApi(
            onFinally = { loadingEvent.value = Event.of(false) }
        ) {
            // Waits between 2000 and 3999 ms, since the upper bound of nextLong is exclusive,
            // before user info is fetched.
            delay(Random.nextLong(2000, 4000))
            AccountManager.saveUserInfo(getUserInfo().data)
            // An empty Event is posted on event only after the new user info has been saved.
            event.value = Event.empty()
        }
    }

    /**
     * With AliPay, every product is kept. Otherwise only products whose isAutoSub is exactly false
     * stay, so a null isAutoSub is dropped too. The list does not track paymentType by itself, so
     * this must be called again after paymentType changes.
     */
    fun filterProducts() {
        filteredProducts.clear()
        filteredProducts.addAll(
            if (paymentType.value == PaymentType.AliPay) products
            else products.filter { it.isAutoSub == false }
        )
    }
}

/**
 * Returns the cached implementation of [T]; on first use it is created from the
 * registered class, cached and initialised with the application context.
 */
internal inline fun <reified T : ProviderBase> findProvider(): T {
    // Looking up, creating and storing the instance all happen inside one lock, so two callers
    // cannot both cache a new instance for the same type.
    val provider = synchronized(ProviderRegistry) {
        var instance = ProviderRegistry.providerInstances[T::class.java] as? T
        if (instance == null) {
            // If no class is registered, instance stays null and the NullPointerException below is
            // thrown.
            val implClass = ProviderRegistry.providerClasses[T::class.java]
            if (implClass != null) {
                instance = try {
                    val created = implClass.newInstance() as T
                    // The instance is cached after init runs, so an instance whose init throws
                    // is not cached and later calls try again.
                    created.init(AppContextHolder.application.applicationContext)
                    ProviderRegistry.providerInstances[T::class.java] = created
                    created
                } catch (e: InstantiationException) {
                    e.printStackTrace()
                    null
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                    null
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
        }
        instance
    }
    return provider
        ?: throw NullPointerException("not found provider impl : " + T::class.java.simpleName + " , please check @Provider")
}
