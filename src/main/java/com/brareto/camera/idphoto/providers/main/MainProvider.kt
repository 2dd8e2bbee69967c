/*
 * Declares the main-screen operations other modules can call: a two-button confirm dialog, a
 * phone-number input dialog, and navigation to the main or waiting page.
 */
package com.brareto.camera.idphoto.providers.main

import android.content.Context
import provider.ProviderBase

interface MainProvider: ProviderBase {

    /**
     * Both click handlers default to no-ops and cancelable defaults to true.
     */
    fun showConfirmDialog(title: String, content: String, leftStr: String, leftClick: () -> Unit = {}, rightStr: String, rightClick: () -> Unit = {}, cancelable: Boolean? = true)

    /**
     * 手机号码输入框
     */
    fun showPhoneDialog()

    override fun init(context: Context) {
        super.init(context)
    }

    fun toMainPage()

    fun toWaitPage(taskId: String, oriPath: String, localPath: String)
}
