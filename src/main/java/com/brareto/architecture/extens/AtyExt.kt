/*
 * Factories of ActivityArg delegates, each binding one typed Bundle getter.
 */
package com.brareto.architecture.extens

import android.app.Activity
import android.os.Bundle

fun Activity.intArrayListArg(): ActivityArg<ArrayList<Int>> = ActivityArg { bundle, key -> bundle.getIntegerArrayList(key) }

/**
 * A missing key yields getInt's default of zero, not null.
 */
fun Activity.intArg(): ActivityArg<Int> = ActivityArg(Bundle::getInt)

fun Activity.stringArg(): ActivityArg<String> = ActivityArg(Bundle::getString)
