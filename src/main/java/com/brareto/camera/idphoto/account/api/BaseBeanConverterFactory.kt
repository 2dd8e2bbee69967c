/*
 * Wraps another converter factory so that every response is first decoded by the delegate and then
 * checked when it is a BaseBean; requests are encoded by the delegate unchanged.
 */
package com.brareto.camera.idphoto.account.api

import com.brareto.camera.idphoto.common.bean.BaseBean
import com.brareto.camera.idphoto.common.bean.HttpException
import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Converts with [delegate]; a BaseBean answer whose code is not 0 is thrown as HttpException, so
 * callers receive the failing code (e.g. -10004, -10005) in their error path.
 */
class BaseBeanConverterFactory(private val delegate: Converter.Factory) : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        // When the delegate cannot handle this type, returning null lets Retrofit try the next
        // registered factory.
        val converter = delegate.responseBodyConverter(type, annotations, retrofit) ?: return null
        return Converter<ResponseBody, Any?> { body ->
            val value = converter.convert(body)
            // Values that are not a BaseBean pass through; a BaseBean with code 0 is returned as
            // is, while one with code 1 is thrown and reaches the caller as the call's failure.
            if (value is BaseBean<*> && value.code != 0) {
                throw HttpException(value)
            }
            value
        }
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? =
        delegate.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
}
