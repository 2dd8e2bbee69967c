/*
 * Declares a logging contract with a mutable default tag and an enable flag. log and each level
 * method take vararg objects, and their tag defaults to the current tag at each call.
 */
package com.brareto.camera.idphoto.providers.logger

import android.content.Context
import provider.ProviderBase

interface LogProvider : ProviderBase {

    var tag: String

    var enable: Boolean

    override fun init(context: Context) {
        super.init(context)
    }

    fun log(level: Int, tag: String = this.tag, vararg obj: Any?)
    fun v(tag: String = this.tag, vararg obj: Any?)
    fun d(tag: String = this.tag, vararg obj: Any?)
    fun i(tag: String = this.tag, vararg obj: Any?)
    fun w(tag: String = this.tag, vararg obj: Any?)
    fun e(tag: String = this.tag, vararg obj: Any?)
}
