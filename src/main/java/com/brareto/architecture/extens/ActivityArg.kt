/*
 * Property delegate that reads an Activity intent extra, keyed by the delegated property's name.
 */
package com.brareto.architecture.extens

import android.app.Activity
import android.os.Bundle
import kotlin.reflect.KProperty

class ActivityArg<V>(private val bundleFun: (Bundle, String) -> V) {

    operator fun getValue(thisRef: Activity, property: KProperty<*>): V? {

        // Yields null when the intent has no extras.
        return thisRef.intent?.extras?.let { bundleFun(it, property.name) }

    }

}
