package com.brareto.architecture.base

import android.app.Application
import android.content.Context

/**
 * Holds the running Application, set by LibApplication when its base context is attached; read
 * before that it throws.
 */
object AppContextHolder {
    @get:JvmName("requireApplication")
    lateinit var application: Application
        internal set

    fun application(): Application = application

    fun getApplication(): Application = application

    fun get(): Application = application

    fun getContext(): Context = application
}

/**
 * Top-level form of AppContextHolder.application.
 */
val application: Application
    get() = AppContextHolder.application
