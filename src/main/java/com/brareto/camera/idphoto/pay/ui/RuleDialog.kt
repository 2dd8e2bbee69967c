/*
 * Shows a bottom-sheet dialog for a subscription product passed in as an argument, with tappable
 * agreement text and a pay button. The product and its parsed benefit description go into
 * RuleViewModel, which the layout binds to. The checkbox and the agreement text feed the view
 * model's agreed state, and the pay button calls its pay. Two flows from the view model end the
 * dialog: a pay result is handed to the shared resultCallback before dismissal, and a close event
 * just dismisses it.
 */
package com.brareto.camera.idphoto.pay.ui

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.brareto.architecture.extens.parcelableArg
import com.brareto.architecture.extens.setClickListener
import com.brareto.architecture.extens.setDebouncedClick
import com.brareto.camera.idphoto.common.ui.BaseDialogFragment
import com.brareto.camera.idphoto.common.bean.VipDescBean
import com.brareto.camera.idphoto.pay.R
import com.brareto.camera.idphoto.pay.databinding.PayDialogRuleBinding
import com.brareto.camera.idphoto.pay.vm.RuleViewModel
import com.brareto.camera.idphoto.providers.main.MainProvider
import com.brareto.camera.idphoto.providers.pay.PayResult
import com.brareto.camera.idphoto.providers.pay.ProductListBean
import com.brareto.utils_standard.util.ResourceUtils
import provider.ProviderLazy

/**
 * <p>
 * 用户协议&会员权益弹窗
 * </p>
 *
 */
class RuleDialog : BaseDialogFragment<PayDialogRuleBinding>() {

  /**
   * Kept on the companion, so one callback is shared by every RuleDialog instance, and nothing in
   * this class clears it.
   */
  companion object {
    /**
     * 支付结果回调
     */
    var resultCallback: ((PayResult) -> Unit)? = null
  }

  private val bean: ProductListBean? by parcelableArg()
  private val viewModel: RuleViewModel by viewModels()
  private val mainProvider by ProviderLazy(MainProvider::class.java)
  override fun getLayoutId(): Int {
    return R.layout.pay_dialog_rule
  }

  override fun getThemeStyle(): Int {
    return com.brareto.camera.idphoto.common.R.style.MSDialogStyle_bottomSheet
  }

  override fun initData() {
    // 支付结果订阅
    viewLifecycleOwner.lifecycleScope.launchWhenResumed {
      viewModel.payResultFlow.collect {
        // 通知调用方支付结果
        resultCallback?.invoke(it)
        // dismissAllowingStateLoss does not throw if state has already been saved, unlike the
        // plain dismiss used for the close event.
        dismissAllowingStateLoss()
      }
    }

    // 通知关闭当前弹窗
    viewLifecycleOwner.lifecycleScope.launchWhenResumed {
      viewModel.closeFlow.collect {
        dismiss()
      }
    }

    binding.ivClose.setClickListener {
      dismiss()
    }

    binding.cbSub.setOnCheckedChangeListener { _, isChecked ->
      viewModel.agreed.value = isChecked
    }

    binding.tvPay.setDebouncedClick(1000L) {
      viewModel.pay()
    }

    setupAgreementText()
  }

  override fun bindData() {
    viewModel.productList.value = bean

    // Malformed JSON becomes null instead of crashing, and a null bean or descJson also yields
    // null because Gson returns null for a null string.
    viewModel.vipDesc.value = try {
      Gson().fromJson<VipDescBean>(bean?.descJson, VipDescTypeToken().type)
    } catch (e: Exception) {
      null
    }

    binding.vm = viewModel
  }

  /**
   * The array holds width, height and gravity in that order, so the dialog fills the width, wraps
   * its content and sits at the bottom.
   */
  override fun applyWindowParams(size: IntArray) {
    size[0] = ViewGroup.LayoutParams.MATCH_PARENT
    size[1] = ViewGroup.LayoutParams.WRAP_CONTENT
    size[2] = Gravity.BOTTOM
  }

  fun setupAgreementText() {
    val builder = SpannableStringBuilder()
    val text = ResourceUtils.getString(R.string.pay_open_agree)
    val link = "《${ResourceUtils.getString(R.string.pay_renewal)}》"
      // An accord that is empty or null, including when productList is still unset, falls back to
      // the default tip; otherwise the accord is prefixed with a comma.
      val tip = when {
        TextUtils.isEmpty(viewModel.productList.value?.accord ?: "") -> ResourceUtils.getString(R.string.pay_tips_desc)
        else -> ",${viewModel.productList.value?.accord}"
      }
      val autoText = ResourceUtils.getString(R.string.pay_can_cancel)
      val link2 = "《${ResourceUtils.getString(R.string.pay_renewal)}》"
      val txt = ResourceUtils.getString(R.string.pay_explain)

      builder.append(text)
      builder.append(link)
      // An empty append adds no characters, which is why the offsets below have no term for it.
      builder.append("")
      builder.append(tip)
      builder.append(autoText)
      builder.append(link2)
      builder.append(txt)

      // Spans are placed by summing segment lengths in append order, so any change to the appends
      // must be mirrored here: with text 8, link 6, tip 10 and autoText 12 chars, the agree span
      // is 0–8, the first link 8–14, and the second link starts at 8+6+10+12=36; txt gets no span.
      val start = 0

      val selectTextLength = text.length
      val linkTextLength = link.length
      val tipLength = tip.length
      val autoLength = autoText.length
      val link2Length = link2.length
      val txtLength = txt.length

    val agreeSpan = object : ClickableSpan() {
      override fun onClick(widget: View) {
        // Only false is flipped to true, so a tap never unchecks and a null value is left alone.
        if (viewModel.agreed.value == false) {
          viewModel.agreed.value = true
        }
      }
    }

    val webPageSpan = ServiceAgreementSpan()
    val webPageSpan2 = ServiceAgreementSpanAlt()

    fun ClickableSpan.setSpan(targetStart: Int, targetEnd: Int) {
      builder.setSpan(this, targetStart, targetEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
      // 不要下划线
      builder.setSpan(NoUnderlineSpan(), targetStart, targetEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
      // 字体颜色
      builder.setSpan(ForegroundColorSpan(Color.parseColor("#ffffff")), targetStart, targetEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    // 我已阅读协议文本
    agreeSpan.setSpan(start, selectTextLength)
    // 续费协议点击事件
    webPageSpan.setSpan(start + selectTextLength, start + selectTextLength + linkTextLength)
      // 点击事件第二个
      webPageSpan2.setSpan(start + selectTextLength + linkTextLength + tipLength + autoLength, start + selectTextLength + linkTextLength + tipLength + autoLength + link2Length)

    // Without LinkMovementMethod, taps on the text are not routed to the ClickableSpans and no
    // onClick fires.
    binding.tvSubTip.movementMethod = LinkMovementMethod.getInstance()
    binding.tvSubTip.text = builder
    // Hides the background highlight drawn over a span while it is pressed.
    binding.tvSubTip.highlightColor = resources.getColor(android.R.color.transparent, null)
  }

  class NoUnderlineSpan : UnderlineSpan() {
    /**
     * Paints the range in the paint's link colour with underline turned off.
     */
    override fun updateDrawState(ds: TextPaint) {
      ds.color = ds.linkColor
      ds.isUnderlineText = false
    }
  }

}
