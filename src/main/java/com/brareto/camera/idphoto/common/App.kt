/*
 * Application start: after base setup, initializes NoHttp and registers a process-wide lifecycle
 * observer.
 */
package com.brareto.camera.idphoto.common

import androidx.lifecycle.ProcessLifecycleOwner
import com.brareto.architecture.base.LibApplication
import com.yanzhenjie.nohttp.NoHttp

class App : LibApplication() {

    override fun onCreate() {
        super.onCreate()
        NoHttp.initialize(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(ProcessObserver())
    }

}
