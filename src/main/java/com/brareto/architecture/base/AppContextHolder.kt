/*
 * Gives code that has no Context a process-wide Application. Only this module can assign it,
 * through the internal setter.
 */
package com.brareto.architecture.base

import android.app.Application

/**
 * Holds the running Application, set by LibApplication when its base context is attached; read
 * before that it throws.
 */
object AppContextHolder {
    lateinit var application: Application
        internal set
}

/**
 * Top-level form of AppContextHolder.application.
 */
val application: Application
    get() = AppContextHolder.application
