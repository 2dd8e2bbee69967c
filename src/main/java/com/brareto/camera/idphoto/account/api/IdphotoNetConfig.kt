package com.brareto.camera.idphoto.account.api

import com.google.gson.Gson
import com.brareto.architecture.network.NetType
import com.brareto.architecture.network.NetTypeProvider
import retrofit2.converter.gson.GsonConverterFactory

class IdphotoNetConfig : NetTypeProvider {
    override fun provideNetType(): NetType {
        // Retrofit requires the base URL to end with a slash for relative paths such as user/mine.
        return NetType.Builder()
            .converterFactory(GsonConverterFactory.create(Gson()))
            .baseUrl("https://api.example/")
            .build()
    }
}
