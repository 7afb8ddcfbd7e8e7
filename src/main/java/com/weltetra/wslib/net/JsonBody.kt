/*
 * Carries a JSON string as an OkHttp request body. The string is encoded once to UTF-8 bytes,
 * which give both the length and what is written.
 */
package com.weltetra.wslib.net

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.BufferedSink
import org.json.JSONObject

/** A JSON request body that keeps its text. */
class JsonBody private constructor(val json: String) : RequestBody() {

    private val bytes = json.toByteArray(Charsets.UTF_8)

    override fun contentType(): MediaType = "application/json; charset=utf-8".toMediaType()

    /**
     * Counts bytes, not characters: a two-character Chinese string gives 6.
     */
    override fun contentLength(): Long = bytes.size.toLong()

    override fun writeTo(sink: BufferedSink) {
        sink.write(bytes)
    }

    class Builder(private val json: String) {
        constructor(map: Map<String?, Any?>) : this(JSONObject(map).toString())

        fun build() = JsonBody(json)
    }
}
