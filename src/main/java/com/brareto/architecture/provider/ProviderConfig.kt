/*
 * Adds ProviderRegistry to the application-level lifecycle list. The activity and fragment hooks
 * add nothing.
 */
package com.brareto.architecture.provider

import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentManager
import lifecycle.AppLifecycleConfig
import lifecycle.AppLifecycles
import provider.ProviderRegistry

class ProviderConfig : AppLifecycleConfig {

    override fun addLifecycles(context: Context, lifeCycles: MutableList<AppLifecycles>) {
        // Adds the ProviderRegistry object itself, which is the same object that provider lookups
        // lock on and read.
        lifeCycles.add(ProviderRegistry)
    }

    override fun addActivityLifecycles(
        context: Context,
        lifeCycles: MutableList<Application.ActivityLifecycleCallbacks>
    ) {
    }

    override fun addFragmentLifecycles(
        context: Context,
        lifeCycles: MutableList<FragmentManager.FragmentLifecycleCallbacks?>
    ) {
    }
}
