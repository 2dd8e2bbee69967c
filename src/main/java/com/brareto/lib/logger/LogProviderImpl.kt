/*
 * Sends level-specific log calls (i, d, w, v, e) through log(), which forwards the caller's tag
 * and arguments to LogUtils.log at the matching android.util.Log level.
 */
package com.brareto.lib.logger

import android.util.Log
import com.brareto.camera.idphoto.providers.logger.LogProvider
import com.brareto.utils_standard.util.LogUtils

class LogProviderImpl : LogProvider {
    override var tag = "LogProviderImpl"
    /**
     * Off by default. Nothing reaches LogUtils.log until this is set to true.
     */
    override var enable = false

    /**
     * All five shorthand methods go through log() and then this gate, so flipping enable silences
     * or restores them together, and the check happens on every call.
     */
    private fun runIfEnabled(block : () -> Unit){
        if (enable) {
            block()
        }
    }
    override fun i(tag: String, vararg obj: Any?) {
        log(Log.INFO,tag, *obj)
    }

    override fun log(level: Int, tag: String, vararg obj: Any?) {
        runIfEnabled {
            LogUtils.log(level,tag,*obj)
        }
    }

    override fun d(tag: String, vararg obj: Any?) {
        log(Log.DEBUG,tag, *obj)
    }

    override fun w(tag: String, vararg obj: Any?) {
        log(Log.WARN,tag, *obj)
    }

    override fun v(tag: String, vararg obj: Any?) {
        log(Log.VERBOSE,tag, *obj)
    }

    override fun e(tag: String, vararg obj: Any?) {
        log(Log.ERROR,tag, *obj)
    }
}
