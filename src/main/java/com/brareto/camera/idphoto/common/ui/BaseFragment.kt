/*
 * Sends fragment loading requests to the host's dialog; outside a BaseActivity the request is
 * silently dropped.
 */
package com.brareto.camera.idphoto.common.ui

import androidx.databinding.ViewDataBinding
import com.brareto.architecture.base.LibFragment

abstract class BaseFragment<B : ViewDataBinding> : LibFragment<B>() {
    override fun showLoading(show: Boolean, message: String) {
        val activity = activity as? BaseActivity<*>
        activity?.showLoading(show, message)
    }
}
