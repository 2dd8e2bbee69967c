/*
 * Shows toasts through ToastUtils, choosing showShort or showLong from the Toast duration constant
 * the caller passes.
 */
package com.brareto.lib.toast

import android.widget.Toast
import com.brareto.camera.idphoto.providers.toast.ToastProvider
import com.brareto.utils_standard.util.ToastUtils

class ToastProviderImpl : ToastProvider {
    override fun dToast(msg: CharSequence, duration: Int) {
    }

    override fun toast(msg: CharSequence, duration: Int) {
        // Only the two Toast constants match; any other int falls through and shows nothing.
        when(duration){
            Toast.LENGTH_SHORT -> {
                ToastUtils.showShort(msg)
            }
            Toast.LENGTH_LONG -> {
                ToastUtils.showLong(msg)
            }
        }
    }

}
