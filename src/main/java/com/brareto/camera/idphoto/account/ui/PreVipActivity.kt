/*
 * Runs a membership purchase screen: products from PreVipViewModel fill a RecyclerView, the user
 * picks a payment type and a product, and the pay button starts payment through the view model.
 * initView prepares the status bar spacer, the binding and the content height; initData logs an
 * entry event, wires clicks and LiveData observers, builds the agreement text and only then asks
 * the view model to load products. Payment type and selected product feed each other through
 * observers, and the agreement text is rebuilt from the selected product. Web pages and stats
 * calls go through providers fetched from ProviderRegistry by two top-level functions that create
 * and cache one instance each under a lock on the registry.
 */
package com.brareto.camera.idphoto.account.ui

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.activity.viewModels
import androidx.annotation.LayoutRes
import androidx.databinding.ObservableArrayList
import com.brareto.camera.idphoto.common.bean.UmengKey
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.brareto.architecture.base.AppContextHolder
import com.brareto.architecture.extens.bindList
import com.brareto.architecture.extens.matchStatusBarHeight
import com.brareto.architecture.extens.setClickListener
import com.brareto.architecture.extens.setDebouncedClick
import com.brareto.architecture.extens.stringArg
import com.brareto.camera.idphoto.account.R
import com.brareto.camera.idphoto.account.databinding.AccountActivityPreVipBinding
import com.brareto.camera.idphoto.account.databinding.AccountItemPreVip2Binding
import com.brareto.camera.idphoto.account.vm.PaymentType
import com.brareto.camera.idphoto.account.vm.PreVipViewModel
import com.brareto.camera.idphoto.common.ui.BaseActivity
import com.brareto.camera.idphoto.common.utils.NoUnderlineSpan
import com.brareto.camera.idphoto.providers.pay.ProductListBean
import com.brareto.camera.idphoto.providers.stats.StatsProvider
import com.brareto.camera.idphoto.providers.webview.WebProvider
import com.brareto.utils_standard.util.SizeUtils
import com.brareto.utils_standard.util.ResourceUtils
import com.brareto.utils_standard.util.ScreenUtils
import com.brareto.utils_standard.util.StatusBarUtil
import provider.ProviderRegistry

class PreVipActivity : BaseActivity<AccountActivityPreVipBinding>() {


    /**
     * Entry source read through stringArg; it may be null, so the stats event and the pay call
     * both substitute an empty string.
     */
    val from by stringArg()

    private val viewModel: PreVipViewModel by viewModels()

    /**
     * Lazy so that the adapter is built only when initData first uses it; it shares the view
     * model's filteredProducts list, so filtering in the view model changes what the list shows.
     */
    private val vipAdapter by lazy {
        VipAdapter(this, R.layout.account_item_pre_vip2, viewModel.filteredProducts)
    }

    /**
     * Nested without inner, so it holds no activity reference and reaches the web page through the
     * top-level findWebProvider; RenewNoticeSpan opens the same page with the same title, so each
     * clickable range gets its own span object.
     */
    private class RenewSpan : ClickableSpan() {

        override fun onClick(view: View) {
            findWebProvider().toWebPage(
                "http://docs.example/IDphoto/Renew.html",
                ResourceUtils.getString(R.string.account_renewal)
            )
        }
    }

    private class RenewNoticeSpan : ClickableSpan() {

        override fun onClick(view: View) {
            findWebProvider().toWebPage(
                "http://docs.example/IDphoto/Renew.html",
                ResourceUtils.getString(R.string.account_renewal)
            )
        }
    }


    /**
     * Joins the pieces into one string and places spans by offsets summed from the piece lengths,
     * so any change to the append order must be matched in the offset arithmetic below.
     */
    fun setupAgreementText() {
        // 初始化
        val builder = SpannableStringBuilder()
        // ============= 开通同意与续费协议部分 =================
        val userAgreement = ResourceUtils.getString(R.string.account_open_agree)
        val agreementText = "《" + ResourceUtils.getString(R.string.account_renewal) + "》"

        // ============= 自动续费说明部分 =================
        val tips = if (TextUtils.isEmpty(viewModel.selectedProduct.value?.accord)) {
            ResourceUtils.getString(R.string.account_tips_desc)
        } else {
            "," + viewModel.selectedProduct.value?.accord
        }
        val autoRenewDesc = ResourceUtils.getString(R.string.account_can_cancel)
        val autoRenew = "《" + ResourceUtils.getString(R.string.account_renewal) + "》"
        val autoRenewNotice = ResourceUtils.getString(R.string.account_explain)
        builder.append(userAgreement)
        builder.append(agreementText)
        // Appending an empty string adds no characters, which is why the offsets below do not
        // count it.
        builder.append("")
        builder.append(tips)
        builder.append(autoRenewDesc)
        builder.append(autoRenew)
        builder.append(autoRenewNotice)
        // 设置可点文字范围
        val start = 0
        val end = userAgreement.length
        val agreementStart = end
        val agreementEnd = agreementStart + agreementText.length
        // Worked example: agreement lengths 5 and 6 give agreementEnd 11; tips of 20 and
        // autoRenewDesc of 8 give autoStart 39; a 6-character autoRenew gives renewAgreementEnd
        // 45, so the second clickable range is 39 to 45.
        val autoStart = agreementEnd + tips.length + autoRenewDesc.length
        val renewAgreementStart = autoStart
        val renewAgreementEnd = renewAgreementStart + autoRenew.length
        val renewAutoStart = renewAgreementEnd + autoRenewNotice.length

        // 自定义 ClickableSpan
        val agreementSpan = RenewSpan()
        // This span is placed over the second bracketed title, from autoStart to
        // renewAgreementEnd, not over autoRenewNotice.
        val autoRenewNoticeSpan = RenewNoticeSpan()

        // 点击开头的同意文字时勾选同意
        builder.setSpan(
            object : ClickableSpan() {
                // Only ever sets the flag to true; tapping again never unchecks it, and a null
                // value fails the == false test, so nothing changes then.
                override fun onClick(widget: View) {
                    // 判断是否勾选
                    if (viewModel.agreementChecked.value == false) {
                        viewModel.agreementChecked.value = true
                    }
                }
            }, start, start + userAgreement.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            NoUnderlineSpan(), start, start + userAgreement.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            ForegroundColorSpan(Color.parseColor("#ffffff")),
            start,
            start + userAgreement.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // ============= 第一个续费协议部分 =================
        builder.setSpan(
            agreementSpan, agreementStart, agreementEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            NoUnderlineSpan(), agreementStart, agreementEnd,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            ForegroundColorSpan(Color.parseColor("#ffffff")),
            agreementStart,
            agreementEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // ============= 续费协议部分 =================
        builder.setSpan(
            autoRenewNoticeSpan, autoStart, renewAgreementEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            NoUnderlineSpan(), autoStart, renewAgreementEnd,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            ForegroundColorSpan(Color.parseColor("#ffffff")),
            autoStart,
            renewAgreementEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // 显示到 TextView 上
        binding.tvSubTip.movementMethod = LinkMovementMethod.getInstance()
        // LinkMovementMethod is what passes touches to the ClickableSpans; without it the spans
        // draw but never react.
        binding.tvSubTip.text = builder
        // A transparent highlight hides the background normally drawn over a pressed span.
        binding.tvSubTip.highlightColor = resources.getColor(android.R.color.transparent, null)

        val desc1 = ResourceUtils.getString(R.string.account_renewal_desc1)
        val desc2 = ResourceUtils.getString(R.string.account_renewal_desc2)
        val desc3 = ResourceUtils.getString(R.string.account_renewal_desc3)
        val builder8 = SpannableStringBuilder()
        builder8.append(desc1)
        builder8.append(desc2)
        builder8.append(desc3)
        // Bold and the grey colour run from the end of desc1 to the end of the text, so desc2 and
        // desc3 are styled and desc1 keeps the view's own style.
        builder8.setSpan(
            StyleSpan(Typeface.BOLD), desc1.length, (desc1.length + desc2.length + desc3.length),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder8.setSpan(
            ForegroundColorSpan(Color.parseColor("#8C8C8C")),
            desc1.length,
            (desc1.length + desc2.length + desc3.length),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvRenewalDesc.setText(builder8)
    }

    override fun initData() {
        // Records the screen entry with the source before any other setup.
        findStatsProvider()
            .uploadMapMessage(
                this.application,
                UmengKey.PurchaseEnter,
                hashMapOf<String, Any>("from" to (from ?: ""))
            )
        binding.rvVip.adapter = vipAdapter
        binding.ivClose.setClickListener {
            onBackPressed()
        }
        // Debounced with a 1000 ms window so a double tap does not start two payments.
        binding.tvPay.setDebouncedClick(1000L) {
            viewModel.pay(from ?: "")
        }
        binding.tvPp.setClickListener {
            findWebProvider().toWebPage(
                "http://docs.example/IDphoto/PrivacyPolicy.html",
                "隐私政策"
            )
        }
        binding.tvUser.setClickListener {
            findWebProvider().toWebPage(
                "http://docs.example/IDphoto/UserAgreement.html",
                "用户协议"
            )
        }
        // Any message from messageState marks the agreement as checked; the message content is
        // ignored.
        viewModel.messageState.observe(this) {
            viewModel.agreementChecked.value = true
        }

        // The inequality guard avoids setting an unchanged value, since each LiveData assignment
        // would run the paymentType observer again.
        binding.llPayTypeAli.setClickListener {
            if (viewModel.paymentType.value != PaymentType.AliPay) {
                viewModel.paymentType.value = PaymentType.AliPay
            }
        }
        binding.llPayTypeWx.setClickListener {
            if (viewModel.paymentType.value != PaymentType.WeChatPay) {
                viewModel.paymentType.value = PaymentType.WeChatPay
            }
        }
        // Switching to WeChat while an auto-subscribe product is selected moves the selection to
        // the first product in products whose isAutoSub is false.
        viewModel.paymentType.observe(this) {
            if (it == PaymentType.WeChatPay) {
                if (viewModel.selectedProduct.value?.isAutoSub == true) {
                    for (product in viewModel.products) {
                        if (product.isAutoSub == false) {
                            viewModel.selectedProduct.value = product
                            viewModel.filterProducts()
                            // Returns early, so the scroll step below is skipped on this path; if
                            // no such product exists, the loop ends and the normal filter and
                            // scroll run.
                            return@observe
                        }
                    }
                }
            }

            viewModel.filterProducts()
            // Scrolls to the selected product's index in the shown (filtered) products list.
            viewModel.filteredProducts.forEachIndexed { index, productListBean ->
                if (viewModel.selectedProduct.value == productListBean) {
                    // Equality is tested with ==, so if several entries match, the last one
                    // decides the final position.
                    binding.rvVip.scrollToPosition(index)
                }
            }
        }
        // Only auto-subscribe selections rebuild the text; picking a product that is not
        // auto-subscribe leaves the previous text in place.
        viewModel.selectedProduct.observe(this) {
            if (it.isAutoSub == true) {
                setupAgreementText()
            }
        }
        // Built once before products load, so the fallback tip shows until a product is selected.
        setupAgreementText()
        viewModel.loadVipItems()
    }

    override fun initView() {
        // The spacer below takes the status bar's height.
        StatusBarUtil.setStatusBarColor(this, Color.TRANSPARENT)
        binding.vStatusBarSpace.matchStatusBarHeight()
        // The ViewModel is bound before the layout variable is set, so layout bindings see the
        // same instance the observers use.
        bindViewModel(viewModel)
        binding.vm = viewModel
        // 设置高度为屏幕高度减去 20dp
        val params = binding.clContent.layoutParams
        // Height in pixels is the screen height minus 20dp converted by SizeUtils, replacing
        // whatever height the layout declared.
        params.height = ScreenUtils.getScreenHeight() - SizeUtils.dp2px( 20f)
        binding.clContent.layoutParams = params
    }

    private class VipAdapter(
        private val activity: PreVipActivity,
        @LayoutRes layoutResId: Int,
        list: ObservableArrayList<ProductListBean>
    ) :
        BaseQuickAdapter<ProductListBean, BaseDataBindingHolder<AccountItemPreVip2Binding>>(
            layoutResId,
            list
        ) {

        init {
            // Binds the adapter to filteredProducts, the same list passed to the constructor,
            // through the bindList extension.
            this.bindList(activity.viewModel.filteredProducts)
        }

        override fun convert(
            helper: BaseDataBindingHolder<AccountItemPreVip2Binding>,
            item: ProductListBean
        ) {
            helper.dataBinding?.run {
                setItem(
                    item
                )
                setVm(activity.viewModel)
                // The activity is the lifecycle owner, so LiveData used by the item layout is
                // observed for the activity's lifetime.
                setLifecycleOwner(activity)
                root.setClickListener {
                    // Tapping a row only changes selectedProduct; the selectedProduct observer in
                    // initData reacts from there.
                    activity.viewModel.selectedProduct.value = item
                }
                tvName.text = item.title
                // The price is divided by 100 for display: 1990 gives "￥19.9", and a null price
                // shows "￥0.0".
                tvDesc.text = "￥" + (item.price ?: 0f) / 100f
                // Rows are recycled, so visibility is set in both branches to avoid keeping a
                // previous row's state.
                if (item.desc.isNullOrEmpty()) {
                    tvNameDesc.visibility = View.GONE
                } else {
                    tvNameDesc.visibility = View.VISIBLE
                    tvNameDesc.text = item.desc
                }
            }
        }
    }
}

/**
 * 从 [ProviderRegistry] 取出 [WebProvider],未缓存时按注册的实现类创建、缓存并初始化
 */
private fun findWebProvider(): WebProvider {
    // Locking on the registry object keeps two threads from each creating and caching their own
    // instance.
    val provider = synchronized(ProviderRegistry) {
        var cached = ProviderRegistry.providerInstances[WebProvider::class.java] as? WebProvider
        if (cached == null) {
            val implClass = ProviderRegistry.providerClasses[WebProvider::class.java]
            if (implClass != null) {
                var created: WebProvider? = null
                try {
                    // newInstance needs a no-argument constructor; a failure here, in the cast or
                    // in init, is printed and leaves created null.
                    val instance = implClass.newInstance() as WebProvider
                    // The instance is cached after init returns. If init throws, this call returns
                    // null and throws, and a later call tries again.
                    instance.init(AppContextHolder.application.applicationContext)
                    ProviderRegistry.providerInstances[WebProvider::class.java] = instance
                    created = instance
                } catch (e: InstantiationException) {
                    e.printStackTrace()
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                cached = created
            }
        }
        cached
    }
    // Null here means no implementation class was registered or creating it failed; the caller
    // then gets a NullPointerException.
    return provider ?: throw NullPointerException(
        "not found provider impl : " + WebProvider::class.java.simpleName + " , please check @Provider"
    )
}

/**
 * 从 [ProviderRegistry] 取出 [StatsProvider],未缓存时按注册的实现类创建、缓存并初始化
 */
private fun findStatsProvider(): StatsProvider {
    // Same lookup as findWebProvider, keyed by StatsProvider, with its own cache entry in the
    // registry.
    val provider = synchronized(ProviderRegistry) {
        var cached = ProviderRegistry.providerInstances[StatsProvider::class.java] as? StatsProvider
        if (cached == null) {
            val implClass = ProviderRegistry.providerClasses[StatsProvider::class.java]
            if (implClass != null) {
                var created: StatsProvider? = null
                try {
                    val instance = implClass.newInstance() as StatsProvider
                    // The same order applies here: the instance is cached after init, so an init
                    // failure leaves nothing cached.
                    instance.init(AppContextHolder.application.applicationContext)
                    ProviderRegistry.providerInstances[StatsProvider::class.java] = instance
                    created = instance
                } catch (e: InstantiationException) {
                    e.printStackTrace()
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                cached = created
            }
        }
        cached
    }
    // Throws in the same two cases as findWebProvider: nothing registered, or creation or init
    // failed.
    return provider ?: throw NullPointerException(
        "not found provider impl : " + StatsProvider::class.java.simpleName + " , please check @Provider"
    )
}
