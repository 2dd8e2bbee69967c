/*
 * Gives implementers a KVProvider taken from ProviderRegistry and the group name that the kv
 * delegates store under. Lookup and creation both run while holding a lock on the registry, so the
 * check-then-create sequence runs on one thread at a time and only one instance is cached. Any
 * failure to create the instance is printed and ends in a NullPointerException naming KVProvider.
 */
package com.brareto.provider.center.kv

import com.brareto.architecture.base.application
import provider.ProviderRegistry

interface KVProviderHolder {
    /**
     * Looks up the registered KVProvider; on first use the registered implementation
     * class is instantiated, cached and initialised with the application context.
     */
    val provider : KVProvider
        get() {
            val registry = ProviderRegistry
            val resolved: KVProvider? = synchronized(registry) {
                var found = registry.providerInstances[KVProvider::class.java] as? KVProvider
                if (found == null) {
                    val implClass = registry.providerClasses[KVProvider::class.java]
                    if (implClass != null) {
                        var created: KVProvider? = null
                        try {
                            val instance = implClass.newInstance() as KVProvider
                            instance.init(application.applicationContext)
                            // The instance is cached only after init returns, so a throwing init
                            // leaves the cache empty and the next access tries again.
                            registry.providerInstances[KVProvider::class.java] = instance
                            created = instance
                        } catch (e: InstantiationException) {
                            e.printStackTrace()
                        } catch (e: IllegalAccessException) {
                            e.printStackTrace()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        found = created
                    }
                }
                found
            }
            // Thrown both when no class is registered and when instantiation or init failed.
            return resolved ?: throw NullPointerException(
                "not found provider impl : " + KVProvider::class.java.simpleName + " , please check @Provider"
            )
        }
    /**
     * The group is read on every delegate access, so a value written under one group is not
     * visible under another.
     */
    val group : String
}
