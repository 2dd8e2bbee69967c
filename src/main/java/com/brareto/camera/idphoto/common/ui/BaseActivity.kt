/*
 * Base for project activities built on LibActivity. Before the parent's initView it makes the
 * status bar transparent and turns light mode off. Once content is set, it looks for the shared
 * title bar by id, binds its back button to onBackPressed and mirrors later title changes into it.
 * Loading requests, including those forwarded from BaseFragment, go to a lazily built
 * LoadingDialogHolder tied to this activity's lifecycle.
 */
package com.brareto.camera.idphoto.common.ui

import android.graphics.Color
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.brareto.architecture.base.LibActivity
import com.brareto.architecture.extens.setClickListener
import com.brareto.camera.idphoto.common.R
import com.brareto.camera.idphoto.common.databinding.CommonLayoutTitlebarBinding
import com.brareto.utils_standard.util.StatusBarUtil

/**
 * 项目基类BaseActivity
 */
abstract class BaseActivity<B : ViewDataBinding> : LibActivity<B>() {

    /**
     * Stays null when the layout has no clHeadRoot view or that view has no title bar binding, and
     * every use is null-safe, so screens without a title bar still work.
     */
    private var titleBarBinding: CommonLayoutTitlebarBinding? = null
    /**
     * Built on first use, so screens that never show loading never inflate the dialog; this is
     * passed as both Context and lifecycle owner so the dialog is cancelled on destroy.
     */
    private val loadDialog : LoadingDialogHolder by lazy { LoadingDialogHolder(this, this) }

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        // Until initTitleBar has run, only the window title changes.
        titleBarBinding?.title = title
    }

    override fun initView() {
        StatusBarUtil.setStatusBarColor(this, Color.TRANSPARENT)
        StatusBarUtil.setStatusBarLightMode(this, false)
        super.initView()
    }

    /**
     * LibActivity sets its inflated binding's root as the content before initView, so the title
     * bar is wired here for every screen, also where initView is overridden without super.
     */
    override fun onContentChanged() {
        super.onContentChanged()
        initTitleBar()
    }

    override fun showLoading(show: Boolean, message: String) {
        if (show) {
            // Both branches pass false, so the loading dialog can never be cancelled by the user;
            // an empty message gets the default loading text.
            if (message.isEmpty()) {
                loadDialog.showDialog(false)
            } else {
                loadDialog.showDialogWithMessage(false, message)
            }
        } else {
            loadDialog.dismissDialog()
        }
    }

    fun setRightText(text: CharSequence?, call: (v: View) -> Unit) {
        titleBarBinding?.rightBtnText = text
        // Without a title bar both steps do nothing and the callback is never attached.
        titleBarBinding?.btnHeadRightBtn?.let { rightButton ->
            setClickListener(rightButton) {
                call(it)
            }
        }
    }

    private fun initTitleBar() {
        val root = findViewById<ConstraintLayout>(R.id.clHeadRoot)
        val binding = root?.run {
            // Any exception from the lookup is caught and treated like a missing binding, leaving
            // titleBarBinding null.
            kotlin.runCatching {
                DataBindingUtil.getBinding<CommonLayoutTitlebarBinding>(this)
            }.getOrNull()
        }
        titleBarBinding = binding
        binding?.ivHeadBack?.run {
            setClickListener(this) {
                onBackPressed()
            }
        }
    }
}
