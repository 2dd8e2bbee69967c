/*
 * Backs a holder property with a stored value keyed by the property's name in the holder's group,
 * using the decode and encode functions that kvString binds to getStringValue and setStringValue.
 */
package com.brareto.provider.center.kv

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class StringValueDelegate<V>(
    private val decode : KVProvider.(key:String,defValue:V,group : String) -> V,
    private val encode : KVProvider.(key:String,value:V,group : String) -> Boolean,
    defaultValue: V
) : ReadWriteProperty<KVProviderHolder, V> {
    /**
     * The default is passed on each read and never written by this delegate.
     */
    private val realDefaultValue = defaultValue
    override fun getValue(thisRef: KVProviderHolder, property: KProperty<*>): V {
        return thisRef.provider.decode(property.name,realDefaultValue,thisRef.group)
    }

    override fun setValue(thisRef: KVProviderHolder, property: KProperty<*>, value: V) {
        // encode's Boolean result is discarded.
        thisRef.provider.encode(property.name,value,thisRef.group)
    }
}
