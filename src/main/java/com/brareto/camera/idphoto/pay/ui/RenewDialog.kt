/*
 * Shows a full-width bottom-sheet renewal offer that hands the product bean and its parsed VIP
 * description to RenewViewModel, loads a web page and starts payment through the view model. Three
 * flows from the view model drive how the dialog ends: a pay result goes to the shared listener, a
 * close request just dismisses, and a paying signal opens RuleDialog before dismissing. The
 * listener lives in the companion object, so callers set it before showing the dialog.
 */
package com.brareto.camera.idphoto.pay.ui

import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.webkit.WebSettings
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.brareto.architecture.extens.parcelableArg
import com.brareto.architecture.extens.setClickListener
import com.brareto.architecture.extens.setDebouncedClick
import com.brareto.camera.idphoto.common.R
import com.brareto.camera.idphoto.common.bean.VipDescBean
import com.brareto.camera.idphoto.common.ui.BaseDialogFragment
import com.brareto.camera.idphoto.pay.databinding.PayDialogRenewBinding
import com.brareto.camera.idphoto.pay.vm.RenewViewModel
import com.brareto.camera.idphoto.providers.pay.PayResult
import com.brareto.camera.idphoto.providers.pay.ProductListBean
import tracker.ActivityTracker

/**
 * 续费对话框
 */
internal class RenewDialog : BaseDialogFragment<PayDialogRenewBinding>() {

    companion object {
        /**
         * Held in the companion object, so every instance shares one listener that outlives the
         * dialog, and the latest call to setResultListener replaces it.
         */
        private var resultListener: ((PayResult) -> Unit)? = null

        fun getListener() = resultListener

        fun setResultListener(listener: ((PayResult) -> Unit)?) {
            resultListener = listener
        }
    }

    /**
     * Read from the fragment arguments and may be null, in which case descJson is null and Gson
     * returns null for the description.
     */
    private val bean: ProductListBean? by parcelableArg()
    private val viewModel: RenewViewModel by viewModels()


    override fun getLayoutId(): Int {
        return com.brareto.camera.idphoto.pay.R.layout.pay_dialog_renew
    }

    override fun getThemeStyle(): Int {
        return com.brareto.camera.idphoto.common.R.style.MSDialogStyle_bottomSheet
    }

    override fun initView() {
        viewModel.productList.value = bean
        // Malformed description JSON yields a null description instead of crashing the dialog.
        viewModel.vipDesc.value = try {
            Gson().fromJson<VipDescBean>(
                bean?.descJson,
                VipDescTypeToken().type
            )
        } catch (e: Exception) {
            null
        }

        binding.ivClose.setClickListener {
            dismiss()
        }

        binding.tvPay.setDebouncedClick(1000L) {
            viewModel.pay()
        }


        // JavaScript and DOM storage are on for the page, while file and content access are off
        // and mixed content is refused.
        binding.webView.settings.apply {
            builtInZoomControls = true
            setDefaultFontSize(16)
            displayZoomControls = false
            setSupportZoom(true)
            loadWithOverviewMode = true
            javaScriptCanOpenWindowsAutomatically = true
            defaultTextEncodingName = "UTF-8"
            javaScriptEnabled = true
            blockNetworkImage = false
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            domStorageEnabled = true
            allowContentAccess = false
            allowFileAccess = false
            useWideViewPort = true
        }

        binding.webView.loadUrl("https://static.example/IDphoto/Renew.html")


    }

    /**
     * The three slots set width, height and gravity, so the sheet spans the screen width and sits
     * at the bottom.
     */
    override fun configureWindowSize(size: IntArray) {
        size[0] = WindowManager.LayoutParams.MATCH_PARENT
        size[1] = WindowManager.LayoutParams.WRAP_CONTENT
        size[2] = Gravity.BOTTOM
    }

    override fun initData() {
        // Tied to the view lifecycle, so collection pauses while the dialog is not resumed and
        // ends when its view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.payResultFlow.collect {
                resultListener?.invoke(it)
                // Allowing state loss avoids an exception if the result arrives after the activity
                // saved its state.
                dismissAllowingStateLoss()
            }
        }


        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.closeFlow.collect {
                dismiss()
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.payingFlow.collect {
                // The rule dialog is added to the activity's fragment manager, so it stays up
                // after this dialog is dismissed.
                showRuleDialog()
                dismiss()
            }
        }
    }

    fun showRuleDialog() {
        // With no tracked activity nothing is shown, yet the caller still dismisses this dialog.
        val top: FragmentActivity = ActivityTracker.currentActivity ?: return
        val ruleDialog = RuleDialog()

        val bundle = Bundle()
        bundle.putParcelable("bean", bean)

        ruleDialog.arguments = bundle
        // RuleDialog gets the same shared listener, so its outcome reaches the same receiver.
        RuleDialog.resultCallback = resultListener
        val manager = top.supportFragmentManager
        val dialog = manager.findFragmentByTag(ruleDialog.javaClass.simpleName)
        // Only add the rule dialog if it is not already shown
        if (dialog == null || dialog !is RuleDialog) {
            val transaction = manager.beginTransaction()
            transaction.setCustomAnimations(
                R.anim.common_anim_translate_bottom_in,
                R.anim.common_anim_translate_bottom_out
            )
                .add(ruleDialog, ruleDialog.javaClass.simpleName)
                .commit()
        }
    }
}
