/*
 * Factories of FragmentArg delegates that read typed values from a Fragment's arguments Bundle.
 */
package com.brareto.architecture.extens

import android.os.Bundle
import android.os.Parcelable

/**
 * T is inferred from the delegated property's declared type.
 */
fun <T : Parcelable> androidx.fragment.app.Fragment.parcelableArg(): FragmentArg<T> = FragmentArg { bundle, key -> bundle.getParcelable(key) }

fun androidx.fragment.app.Fragment.stringArg(): FragmentArg<String> = FragmentArg(Bundle::getString)
