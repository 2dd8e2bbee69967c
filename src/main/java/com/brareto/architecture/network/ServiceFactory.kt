/*
 * Caches one NetType per key and one Retrofit service per service interface and key. create() gets
 * the key's NetType from getConfig, builds a fresh OkHttpClient with its interceptors in list
 * order and a Retrofit instance for its base URL and optional converter, then caches the service
 * under the interface and key; both caches share the object's lock.
 */
package com.brareto.architecture.network

import com.brareto.camera.idphoto.account.api.IdphotoNetConfig
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Creates one Retrofit service per service interface and config key. The key is a
 * [NetTypeProvider] class, whose NetType the service uses; Any::class.java is the app's own
 * backend, given by IdphotoNetConfig.
 */
object ServiceFactory {

    private val netTypes = HashMap<Class<*>, NetType>()
    private val services = HashMap<Pair<Class<*>, Class<*>>, Any>()

    /** The NetType of [key], built once on first use. */
    @Synchronized
    fun getConfig(key: Class<*>): NetType = netTypes.getOrPut(key) {
        // A key that is not a NetTypeProvider falls back to IdphotoNetConfig but is still cached
        // under its own class; provider classes need a no-argument constructor that reflection can
        // call.
        val provider = if (NetTypeProvider::class.java.isAssignableFrom(key)) {
            key.getDeclaredConstructor().newInstance() as NetTypeProvider
        } else {
            IdphotoNetConfig()
        }
        provider.provideNetType()
    }

    @Synchronized
    fun <T> create(service: Class<T>, key: Class<*>): T {
        @Suppress("UNCHECKED_CAST")
        return services.getOrPut(service to key) {
            val netType = getConfig(key)
            val client = OkHttpClient.Builder().apply {
                netType.interceptors.forEach { addInterceptor(it) }
            }.build()
            Retrofit.Builder()
                .baseUrl(netType.baseUrl)
                .client(client)
                .apply { netType.converterFactory?.let { addConverterFactory(it) } }
                .build()
                .create(service) as Any
        } as T
    }
}
