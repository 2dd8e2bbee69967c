package com.brareto.camera.idphoto.providers.toast

import android.widget.Toast
import provider.ProviderLazy

/**
 * The provider is resolved on first toast, not when this file loads.
 */
private val toastLazy = ProviderLazy(ToastProvider::class.java)
private fun getToast() = toastLazy.value

/**
 * toast
 *
 * @receiver CharSequence
 * @param duration Int
 * @return CharSequence
 */
fun CharSequence.toast(duration: Int = Toast.LENGTH_SHORT): CharSequence {
    // Returns the receiver, so the text stays usable in a chain.
    getToast().toast(this, duration)
    return this
}

/**
 * Plain form of CharSequence.toast(), short duration.
 */
fun toast(text: CharSequence) {
    text.toast()
}

fun CharSequence.dToast(duration: Int = Toast.LENGTH_SHORT): CharSequence {
    getToast().dToast(this, duration)
    return this
}
