/*
 * Stores key-value data in MMKV instances chosen by group name; the string and boolean methods
 * fall back to sysGroup when the group is null. init must run first, since MMKV needs initializing
 * before mmkvWithID can open an instance. Objects are saved as Gson JSON strings and parsed back
 * with a class token.
 */
package com.brareto.datastorage.kv

import android.content.Context
import com.google.gson.Gson
import com.brareto.provider.center.kv.KVProvider
import com.tencent.mmkv.MMKV

/**
 * @description KV提供者实现类 <br></br>
 */
class NewKVProviderImpl : KVProvider {

    private val defaultGroup: String = "sysGroup"


    override fun init(context: Context) {
        MMKV.initialize(context)
    }

    override fun setStringValue(key: String, value: String?, targetGroup: String?): Boolean {
        // A null value is written as an empty string rather than removing the key.
        return MMKV.mmkvWithID(targetGroup ?: defaultGroup).encode(key, value ?: "")
    }

    override fun getStringValue(key: String, defaultValue: String?, targetGroup: String?): String? {
        return MMKV.mmkvWithID(targetGroup ?: defaultGroup).decodeString(key, defaultValue)
    }

    override fun setBooleanValue(key: String, value: Boolean, targetGroup: String?): Boolean {
        return MMKV.mmkvWithID(targetGroup ?: defaultGroup).encode(key, value)
    }

    override fun getBooleanValue(key: String, defaultValue: Boolean, targetGroup: String?): Boolean {
        return MMKV.mmkvWithID(targetGroup ?: defaultGroup).decodeBool(key, defaultValue)
    }

    /**
     * Clears every value stored in group; an empty name clears defaultGroup.
     */
    override fun clearGroup(group: String) {
        MMKV.mmkvWithID(if (group.isNotEmpty()) {
            group
        } else {
            defaultGroup
        }).clearAll()
    }

    /**
     * targetGroup is used as given, with no fallback to defaultGroup.
     */
    override fun <T : Any?> setObjectValue(key: String, value: T, targetGroup: String): Boolean {
        val valueStr = Gson().toJson(value)
        return MMKV.mmkvWithID(targetGroup).encode(key, valueStr)
    }

    override fun <T : Any?> getObjectValue(key: String, clazz: Class<T>, defaultValue: T?, targetGroup: String): T {
        val result = MMKV.mmkvWithID(targetGroup).decodeString(key, null)
        @Suppress("UNCHECKED_CAST")
        return (if (result.isNullOrEmpty()) {
            defaultValue
        } else {
            try {
                // This can still be null, for example a stored "null"; T is then a nullable type.
                Gson().fromJson(result, clazz)
            } catch (e: Exception) {
                // Malformed JSON or a type mismatch also returns defaultValue instead of throwing.
                defaultValue
            }
        }) as T
    }


}
