/*
 * Defines a key-value store contract: Boolean, String and typed object values are set and read by
 * key inside a named group, setters return a Boolean, getters receive the caller's default, and a
 * whole group can be cleared.
 */
package com.brareto.provider.center.kv

import provider.ProviderBase

interface KVProvider : ProviderBase {
    /**
     * The Boolean and String methods take a nullable group defaulting to the empty string, while
     * the object methods take a non-null one; the delegates always pass the holder's group.
     */
    fun setBooleanValue(key: String, value: Boolean, targetGroup: String? = ""): Boolean

    fun getBooleanValue(key: String, defaultValue: Boolean, targetGroup: String? = ""): Boolean

    fun setStringValue(key: String, value: String?, targetGroup: String? = ""): Boolean

    fun getStringValue(key: String, defaultValue: String?, targetGroup: String? = ""): String?

    fun <T> getObjectValue(key: String, clazz: Class<T>, defaultValue: T?, targetGroup: String = ""): T

    fun <T> setObjectValue(key: String, value: T, targetGroup: String = ""): Boolean

    /**
     * Clears every value stored in group.
     */
    fun clearGroup(group: String)
}
