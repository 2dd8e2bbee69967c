/*
 * Registers the LibraryLifeCycle object as the only app-level lifecycle hook for this module. The
 * fragment and activity callback lists it receives are left as passed in, so it adds no hooks
 * there.
 */
package com.brareto.camera.idphoto.common.config

import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentManager
import library.LibraryLifeCycle
import lifecycle.AppLifecycles
import lifecycle.ConfigModule

class AppConfig : ConfigModule {
    override fun injectFragmentLifecycles(context: Context, lifeCycles: MutableList<FragmentManager.FragmentLifecycleCallbacks>) {

    }

    override fun injectAppLifecycles(context: Context, lifeCycles: MutableList<AppLifecycles>) {
        lifeCycles.add(LibraryLifeCycle)
    }

    override fun injectActivityLifecycles(context: Context, lifeCycles: MutableList<Application.ActivityLifecycleCallbacks>) {

    }
}
