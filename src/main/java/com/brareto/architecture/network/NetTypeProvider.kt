/*
 * ServiceFactory instantiates implementations by reflection and caches the NetType each class
 * provides.
 */
package com.brareto.architecture.network

/**
 * Gives the [NetType] of one backend. ServiceFactory takes a NetTypeProvider class as the key of
 * the services it creates for that backend.
 */
interface NetTypeProvider {
    fun provideNetType(): NetType
}
