/*
 * Three hooks at Application's attachBaseContext, onCreate and onTerminate stages;
 * ProviderRegistry uses onCreate to register provider classes.
 */
package lifecycle

import android.app.Application
import android.content.Context

/**
 * Application-level callbacks that LibApplication runs for every entry its configs add; each
 * callback has an empty default, so an entry overrides only the events it needs.
 */
interface AppLifecycles {
    fun attachBaseContext(base: Context) {}

    fun onCreate(application: Application) {}

    fun onTerminate(application: Application) {}
}
