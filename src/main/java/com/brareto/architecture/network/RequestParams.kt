/*
 * Collects fields into an insertion-ordered map and serializes it to UTF-8 JSON with Gson each
 * time OkHttp asks for the length or the bytes.
 */
package com.brareto.architecture.network

import com.google.gson.Gson
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.BufferedSink

/**
 * A JSON object request body, posted as given with @Body: each put adds one field (null values
 * are left out).
 */
class RequestParams : RequestBody() {

    private val params = LinkedHashMap<String, Any?>()

    /**
     * A repeated key keeps its first position but takes the latest value.
     */
    fun put(key: String, value: Any?): RequestParams = apply { params[key] = value }

    private fun bytes(): ByteArray = Gson().toJson(params).toByteArray(Charsets.UTF_8)

    override fun contentType(): MediaType = "application/json; charset=utf-8".toMediaType()

    override fun contentLength(): Long = bytes().size.toLong()

    override fun writeTo(sink: BufferedSink) {
        sink.write(bytes())
    }
}
