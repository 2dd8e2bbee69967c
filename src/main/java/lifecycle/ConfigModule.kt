/*
 * Contract for a config class that adds app, activity and fragment lifecycle entries, each given
 * the context.
 */
package lifecycle

import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentManager

/**
 * Named in the manifest by a <meta-data> entry whose value is "ConfigModule"; LibApplication
 * creates it and runs or registers what it adds.
 */
interface ConfigModule {
    fun injectAppLifecycles(context: Context, lifeCycles: MutableList<AppLifecycles>)

    fun injectActivityLifecycles(context: Context, lifeCycles: MutableList<Application.ActivityLifecycleCallbacks>)

    /**
     * Unlike AppLifecycleConfig's fragment list, this list takes only non-null callbacks.
     */
    fun injectFragmentLifecycles(context: Context, lifeCycles: MutableList<FragmentManager.FragmentLifecycleCallbacks>)
}
