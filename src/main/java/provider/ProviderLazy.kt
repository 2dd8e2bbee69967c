/*
 * A Lazy that defers ProviderRegistry.get until first use, so a provider held as a property is
 * looked up only when read.
 */
package provider

/**
 * Resolves the provider registered for [clazz] on first access of [value] (or first read through
 * `by`), using the instance cached in [ProviderRegistry] or creating one from the registered class.
 */
class ProviderLazy<T : ProviderBase>(private val clazz: Class<T>) : Lazy<T> {

    private var cached: T? = null

    /**
     * Not synchronised itself. Two threads racing here both call ProviderRegistry.get, which is
     * locked and returns the same cached instance, so both store the same object.
     */
    override val value: T
        get() = cached ?: ProviderRegistry.get(clazz).also { cached = it }

    /**
     * True only after value has been read through this object; a lookup through another
     * ProviderLazy or a direct ProviderRegistry.get does not count.
     */
    override fun isInitialized(): Boolean = cached != null
}

/**
 * Reified form: `by ProviderLazy<AccountProvider>()`.
 */
inline fun <reified T : ProviderBase> ProviderLazy(): ProviderLazy<T> = ProviderLazy(T::class.java)
