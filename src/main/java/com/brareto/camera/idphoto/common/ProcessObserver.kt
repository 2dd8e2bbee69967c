/*
 * Watches process-level lifecycle events and records when the app last went to the background.
 * Returning to the foreground does nothing.
 */
package com.brareto.camera.idphoto.common

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class ProcessObserver : LifecycleObserver {

    /**
     * Stays 0 until the first pause, then holds epoch milliseconds.
     */
    private var backgroundTime: Long = 0

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onAppBackground() {
        backgroundTime =  System.currentTimeMillis()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onAppForeground() {}
}
