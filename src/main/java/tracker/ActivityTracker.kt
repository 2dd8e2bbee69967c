/*
 * Tracks the screen in front: each resume of a LibActivity overwrites one shared weak reference,
 * destroying that same activity clears it, and currentActivity reads it back without keeping
 * anything alive.
 */
package tracker

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.brareto.architecture.base.LibActivity
import java.lang.ref.WeakReference

/**
 * Registered by LibApplication. Keeps the LibActivity that was resumed last, until it is
 * destroyed; activities of other types (SDK or picker screens) are not tracked.
 */
object ActivityTracker : Application.ActivityLifecycleCallbacks {

    /**
     * Weak, so the tracker never keeps an activity alive; get() can give null once it is
     * collected.
     */
    private var resumed: WeakReference<LibActivity<*>>? = null

    val currentActivity: LibActivity<*>?
        get() = resumed?.get()

    override fun onActivityResumed(activity: Activity) {
        if (activity is LibActivity<*>) resumed = WeakReference(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Compared by identity: if an older activity is destroyed after a newer one resumed, the
        // newer one stays tracked.
        if (resumed?.get() === activity) resumed = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
