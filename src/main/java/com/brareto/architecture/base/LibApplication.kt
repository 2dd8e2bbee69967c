/*
 * During attachBaseContext the configs fill three callback lists, and onCreate registers them.
 * This happens before any activity exists. App lifecycles see attachBaseContext, onCreate and
 * onTerminate, in that order, with each list kept in the order the configs appended to it.
 * ActivityTracker is always registered ahead of every config's activity callbacks.
 */
package com.brareto.architecture.base

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import lifecycle.AppLifecycleConfig
import lifecycle.AppLifecycles
import lifecycle.ConfigModule
import tracker.ActivityTracker

/**
 * Base of the app's Application. Each manifest <meta-data> entry whose value is "ConfigModule"
 * or "AppLifecycleConfig" names a config class; the configs are created when the base context is
 * attached, their app lifecycles are run from here, their activity lifecycles are registered
 * with this application and their fragment lifecycles with every FragmentActivity created.
 */
open class LibApplication : Application() {

    private val appLifecycles = mutableListOf<AppLifecycles>()
    private val activityLifecycles = mutableListOf<ActivityLifecycleCallbacks>()
    private val fragmentLifecycles = mutableListOf<FragmentManager.FragmentLifecycleCallbacks?>()

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // This is set before loadConfigs, so config constructors and attachBaseContext hooks can
        // already read the application.
        AppContextHolder.application = this
        loadConfigs(base)
        appLifecycles.forEach { it.attachBaseContext(base) }
    }

    override fun onCreate() {
        super.onCreate()
        registerActivityLifecycleCallbacks(ActivityTracker)
        activityLifecycles.forEach { registerActivityLifecycleCallbacks(it) }
        // One extra activity callback is registered only when some config supplied fragment
        // callbacks. The true flag also registers them for child fragment managers.
        if (fragmentLifecycles.isNotEmpty()) {
            registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                    // Activities that are not a FragmentActivity have no support fragment manager
                    // and are skipped.
                    val fm = (activity as? FragmentActivity)?.supportFragmentManager ?: return
                    // Null entries, which AppLifecycleConfig can add, are dropped here.
                    fragmentLifecycles.filterNotNull().forEach { fm.registerFragmentLifecycleCallbacks(it, true) }
                }
                override fun onActivityStarted(activity: Activity) {}
                override fun onActivityResumed(activity: Activity) {}
                override fun onActivityPaused(activity: Activity) {}
                override fun onActivityStopped(activity: Activity) {}
                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
                override fun onActivityDestroyed(activity: Activity) {}
            })
        }
        // App lifecycles' onCreate runs only after every activity callback is registered.
        appLifecycles.forEach { it.onCreate(this) }
    }

    override fun onTerminate() {
        super.onTerminate()
        appLifecycles.forEach { it.onTerminate(this) }
    }

    private fun loadConfigs(context: Context) {
        // GET_META_DATA is needed to fill metaData. It is null when the manifest has no entries,
        // and then no config loads.
        val metaData = context.packageManager
            .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData ?: return
        // The key is the config's class name and the value gives its kind. Other values, and
        // non-string values (for which getString gives null), are ignored.
        for (name in metaData.keySet()) {
            when (metaData.getString(name)) {
                "ConfigModule" -> (newConfig(name) as ConfigModule).run {
                    injectAppLifecycles(context, appLifecycles)
                    injectActivityLifecycles(context, activityLifecycles)
                    // ConfigModule fills a list of non-null callbacks, whose entries are then
                    // copied into the shared nullable list. AppLifecycleConfig fills the shared
                    // list directly.
                    val fragments = mutableListOf<FragmentManager.FragmentLifecycleCallbacks>()
                    injectFragmentLifecycles(context, fragments)
                    fragmentLifecycles.addAll(fragments)
                }
                "AppLifecycleConfig" -> (newConfig(name) as AppLifecycleConfig).run {
                    addLifecycles(context, appLifecycles)
                    addActivityLifecycles(context, activityLifecycles)
                    addFragmentLifecycles(context, fragmentLifecycles)
                }
            }
        }
    }

    /**
     * This needs an accessible no-argument constructor. A missing class or constructor throws
     * here, during attachBaseContext.
     */
    private fun newConfig(className: String): Any =
        Class.forName(className).getDeclaredConstructor().newInstance()
}
