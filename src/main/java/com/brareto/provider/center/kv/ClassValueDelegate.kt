/*
 * Backs a holder property with an object of type clazz, stored under the property's name in the
 * holder's group through KVProvider's object getter and setter.
 */
package com.brareto.provider.center.kv

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class ClassValueDelegate<V>(
    private val clazz: Class<V>,
    private val defaultValue: V? = null
) : ReadWriteProperty<KVProviderHolder, V> {
    override fun getValue(thisRef: KVProviderHolder, property: KProperty<*>): V {
        // clazz tells getObjectValue which type to return; defaultValue is handed to the provider
        // on every read.
        return thisRef.provider.getObjectValue(property.name, clazz,defaultValue, thisRef.group)
    }

    override fun setValue(thisRef: KVProviderHolder, property: KProperty<*>, value: V) {
        // The provider's Boolean result is discarded.
        thisRef.provider.setObjectValue(property.name, value,thisRef.group)
    }
}
