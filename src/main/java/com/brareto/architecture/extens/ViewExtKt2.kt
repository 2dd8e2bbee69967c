@file:JvmName("ViewExtKt2")

package com.brareto.architecture.extens

import android.view.View

/**
 * Visibility setters the data-binding classes call: shown when true, gone otherwise (null too).
 */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.setVisibleNullable(visible: Boolean?) = setVisible(visible == true)

fun View.setLoadingVisible(loading: Boolean?) = setVisible(loading == true)
