/*
 * LibActivity, LibFragment and LibDialogFragment all create their binding through this, and it
 * never attaches the binding to parent.
 */
package com.brareto.architecture.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import java.lang.reflect.ParameterizedType

/**
 * Inflates the screen's binding: from layoutId when it is not 0, otherwise through the static
 * inflate(LayoutInflater, ViewGroup, boolean) of the binding class the screen's class declares as
 * its type argument (for example AccountActivitySettingBinding for
 * BaseActivity<AccountActivitySettingBinding>).
 */
@Suppress("UNCHECKED_CAST")
internal fun <B : ViewDataBinding> Any.inflateBinding(layoutId: Int, inflater: LayoutInflater, parent: ViewGroup?): B {
    if (layoutId != 0) return DataBindingUtil.inflate(inflater, layoutId, parent, false)
    // The walk starts at the runtime class and moves up, so a subclass of a subclass of
    // BaseActivity<X> still finds X on an ancestor.
    var type: Class<*>? = javaClass
    while (type != null) {
        // Only concrete classes that extend ViewDataBinding match, and the first one wins. A type
        // variable such as B is skipped, and the walk goes on up to the superclass.
        val bindingClass = (type.genericSuperclass as? ParameterizedType)?.actualTypeArguments
            ?.firstOrNull { it is Class<*> && ViewDataBinding::class.java.isAssignableFrom(it) } as Class<*>?
        if (bindingClass != null) {
            // Calls the binding class's static inflate with attachToParent false, so the caller
            // adds the root itself.
            return bindingClass.getMethod(
                "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
            ).invoke(null, inflater, parent, false) as B
        }
        type = type.superclass
    }
    // This is reached when no ancestor declares a concrete binding class.
    throw IllegalStateException("${javaClass.name} has neither a layout id nor a binding type")
}
