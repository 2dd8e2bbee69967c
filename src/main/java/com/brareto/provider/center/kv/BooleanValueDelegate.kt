/*
 * Backs a KVProviderHolder property with a stored value keyed by the property's name in the
 * holder's group, reading and writing through the decode and encode functions bound to the
 * holder's KVProvider.
 */
package com.brareto.provider.center.kv

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class BooleanValueDelegate<V>(
    private val decode : KVProvider.(key:String,defValue:V,group : String) -> V,
    private val encode : KVProvider.(key:String,value:V,group : String) -> Boolean,
    defaultValue: V
) : ReadWriteProperty<KVProviderHolder, V> {
    private val realDefaultValue = defaultValue
    override fun getValue(thisRef: KVProviderHolder, property: KProperty<*>): V {
        // The provider is resolved on every read and write, so a missing registration throws at
        // first access, not at delegation.
        return thisRef.provider.decode(property.name,realDefaultValue,thisRef.group)
    }

    override fun setValue(thisRef: KVProviderHolder, property: KProperty<*>, value: V) {
        // encode's Boolean result is discarded.
        thisRef.provider.encode(property.name,value,thisRef.group)
    }
}
