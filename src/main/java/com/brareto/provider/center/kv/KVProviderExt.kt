/*
 * Binds the provider's Boolean and String getters and setters as decode and encode functions, so a
 * holder can declare a property as var x by kvBoolean(false) and have it stored under x.
 */
package com.brareto.provider.center.kv

fun KVProviderHolder.kvBoolean(defaultValue: Boolean): BooleanValueDelegate<Boolean> = BooleanValueDelegate(KVProvider::getBooleanValue, KVProvider::setBooleanValue, defaultValue)

fun KVProviderHolder.kvString(defaultValue: String? = null): StringValueDelegate<String?> = StringValueDelegate(KVProvider::getStringValue, KVProvider::setStringValue, defaultValue)
