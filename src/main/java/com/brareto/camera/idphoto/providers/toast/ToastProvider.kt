/*
 * Declares a provider contract with two toast methods of identical signature, each defaulting to
 * Toast.LENGTH_SHORT, plus an init that only defers to ProviderBase.
 */
package com.brareto.camera.idphoto.providers.toast

import android.content.Context
import android.widget.Toast
import provider.ProviderBase

interface ToastProvider : ProviderBase {
    /**
     * toast
     */
    fun toast(
        sequence: CharSequence,
        duration: Int = Toast.LENGTH_SHORT
    )

    /**
     *
     * 仅建议在debug下使用toast，
     * 提示一些不用告知用户，但是开发需要的信息
     *
     * duration 为toast的显示时间。
     */
    fun dToast(
        sequence: CharSequence,
        duration: Int = Toast.LENGTH_SHORT
    )

    override fun init(context: Context) {
        super.init(context)
    }
}
