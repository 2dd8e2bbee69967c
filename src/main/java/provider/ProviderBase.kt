/*
 * Common supertype of every provider interface; ProviderRegistry.get and ProviderLazy bound their
 * type parameter by it, and the empty init lets implementations that need no setup skip it.
 */
package provider

import android.content.Context

/**
 * Base of every provider interface. An implementation is created from the class registered in
 * [ProviderRegistry] and gets init once, with the application context, before first use.
 */
interface ProviderBase {
    fun init(context: Context) {
    }
}
