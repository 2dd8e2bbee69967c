/*
 * Gives every project dialog fragment the MSDialogStyle theme through LibDialogFragment's style
 * hook.
 */
package com.brareto.camera.idphoto.common.ui

import androidx.databinding.ViewDataBinding
import com.brareto.architecture.base.LibDialogFragment
import com.brareto.camera.idphoto.common.R

/**
 * 项目Dialog基类
 */
abstract class BaseDialogFragment<B : ViewDataBinding> : LibDialogFragment<B>() {
    override fun getDialogStyle(): Int {
        return R.style.MSDialogStyle
    }
}
