/*
 * Supplies network settings for ThirdPartyLoginApi. Responses are parsed by Gson wrapped in
 * BaseBeanConverterFactory, every request passes through IdphotoInterceptor, and the base URL
 * comes from a system property or a fixed default.
 */
package com.brareto.camera.idphoto.account.api

import com.google.gson.Gson
import com.brareto.architecture.network.NetType
import com.brareto.architecture.network.NetTypeProvider
import retrofit2.converter.gson.GsonConverterFactory

class IdphotoNetConfig : NetTypeProvider {
    companion object {
        const val BASE_URL_PROPERTY = "idphoto.baseUrl"
    }

    /**
     * Each call builds a new Gson, converter and NetType; nothing is cached here.
     */
    override fun provideNetType(): NetType {
        return NetType.Builder()
            .converterFactory(BaseBeanConverterFactory(GsonConverterFactory.create(Gson())))
            // The Java system property idphoto.baseUrl, when set, replaces the default backend.
            .baseUrl(System.getProperty(BASE_URL_PROPERTY) ?: "https://api.example/")
            .addInterceptor(IdphotoInterceptor)
            .build()
    }
}
