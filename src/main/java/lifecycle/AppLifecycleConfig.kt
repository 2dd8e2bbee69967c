/*
 * Contract for a config class that fills three lists, each given the context: app-level
 * lifecycles, activity callbacks and fragment callbacks.
 */
package lifecycle

import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentManager

/**
 * Named in the manifest by a <meta-data> entry whose value is "AppLifecycleConfig"; handled by
 * LibApplication like ConfigModule.
 */
interface AppLifecycleConfig {
    fun addLifecycles(context: Context, lifeCycles: MutableList<AppLifecycles>)

    fun addActivityLifecycles(context: Context, lifeCycles: MutableList<Application.ActivityLifecycleCallbacks>)

    /**
     * Unlike the other two lists, this one accepts null entries.
     */
    fun addFragmentLifecycles(context: Context, lifeCycles: MutableList<FragmentManager.FragmentLifecycleCallbacks?>)
}
