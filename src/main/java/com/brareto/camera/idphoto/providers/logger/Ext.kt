/*
 * Top-level helpers forward to one shared LogProvider at verbose, debug, info, warn and error
 * levels. Each level has three forms: a plain vararg call, a call with an explicit tag, and an
 * extension. The extension logs its receiver and returns it unchanged, so it can sit inside an
 * expression.
 */
package com.brareto.camera.idphoto.providers.logger

import provider.ProviderLazy

private val log by ProviderLazy(LogProvider::class.java)

fun logV(vararg obj: Any?) {
    // The spread operator passes the elements as separate varargs; without it, the whole array
    // would be logged as a single object.
    log.v(obj = *obj)
}

fun logVTag(tag: String, vararg obj: Any?) {
    log.v(tag, obj = *obj)
}

fun Any?.logV(tag: String = log.tag): Any? {
    logVTag(tag, this)
    return this
}

fun logD(vararg obj: Any?) {
    log.d(obj = *obj)
}

fun logDTag(tag: String, vararg obj: Any?) {
    log.d(tag, obj = *obj)
}

fun Any?.logD(tag: String = log.tag): Any? {
    logDTag(tag, this)
    return this
}

fun logI(vararg obj: Any?) {
    log.i(obj = *obj)
}

fun logITag(tag: String, vararg obj: Any?) {
    log.i(tag, obj = *obj)
}

fun Any?.logI(tag: String = log.tag): Any? {
    logITag(tag, this)
    return this
}

fun logW(vararg obj: Any?) {
    log.w(obj = *obj)
}

fun logWTag(tag: String, vararg obj: Any?) {
    log.w(tag, obj = *obj)
}

fun Any?.logW(tag: String = log.tag): Any? {
    logWTag(tag, this)
    return this
}

fun logE(vararg obj: Any?) {
    log.e(obj = *obj)
}

fun logETag(tag: String, vararg obj: Any?) {
    log.e(tag, obj = *obj)
}

fun Any?.logE(tag: String = log.tag): Any? {
    logETag(tag, this)
    return this
}
