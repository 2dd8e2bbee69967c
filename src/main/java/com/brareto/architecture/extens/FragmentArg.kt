/*
 * Property delegate that reads a Fragment's arguments, keyed by the delegated property's name.
 */
package com.brareto.architecture.extens

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

class FragmentArg<V>(private val bundleFun: (Bundle, String) -> V) {
    operator fun getValue(thisRef: Fragment, property: KProperty<*>): V? {
        // Yields null when no arguments Bundle was set.
        return thisRef.arguments?.let { bundleFun(it, property.name) }
    }
}
