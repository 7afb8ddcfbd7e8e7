/*
 * Logs each HTTP exchange when Logs.debug is on, and returns the response unchanged in every case.
 * The request is sent first, then the whole response body is buffered and read from a clone of
 * that buffer, so the caller can still read it. The request body is formatted by getRequestParams,
 * and encrypted responses have their data field decoded before it is printed. Any error while
 * logging is caught and written as a warning with the method and URL.
 */
package com.weltetra.wslib.net

import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils

import java.nio.charset.Charset
import java.util.Locale

import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.Response

import okio.Buffer

import org.json.JSONObject

/**
 * 网络日志
 */
class WsInterceptor: Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val method = request.method.lowercase(Locale.getDefault()).trim()
        // The start time is taken before proceed, so the start and end lines of the log bracket
        // the network call.
        val startTime = TimeUtils.getNowString()
        val response = chain.proceed(request)
        if (Logs.debug) {
            if (request.url.toString()
                    .contains("initVisitLog")
            ) return response //过滤掉软件统计信息
            try {
                // source.request(Long.MAX_VALUE) loads the full body into the source's buffer.
                // Reading a clone leaves that buffer intact, so the body stays readable
                // downstream.
                val source = response.body.source() //数据在开流读取自动缓存
                source.request(Long.MAX_VALUE) // Buffer the entire body.
                val buffer = source.buffer
                val responseBodyString = buffer.clone().readString(Charset.forName("UTF-8"))
                Logs.i("Http", "┌----------------------------------------start-$startTime--------------------------------------------------┐")
                Logs.i("Http", method + " url:" + request.url)
                Logs.i("Http", "header:" + request.headers)
                Logs.i("Http", "body:" + getRequestParams(request))
                Logs.i("Http", "-------------------------------------------------------------------------------------------------------------------------------")
                if (RetrofitUtils.isEncrypt) { //解密系统返回值
                    val responseJson = JSONObject(responseBodyString)
                    // When the response is encrypted, the response must be a JSON object,
                    // otherwise the catch logs a warning instead. A non-empty data value that does
                    // not start with "{" is passed to Encrypt.decode. Otherwise the whole response
                    // JSON is printed in its place.
                    Logs.i("Http", "code:" + JUtils.getJNum(responseJson, "code") + " msg:" + JUtils.getJStr(responseJson, "msg")+
                            " data:" + JUtils.getJStr(responseJson, "data").let {d ->
                        if (!StringUtils.isEmpty(d) && !d.startsWith("{"))
                            Encrypt.decode(d)
                        else responseJson
                    })
                } else {
                    Logs.i("Http", "data:$responseBodyString")
                }
                Logs.i("Http", "└----------------------------------------end-" + TimeUtils.getNowString() + "--------------------------------------------------┘")
            } catch(e: Exception) {
                Logs.w("Http", method + " url:" + request.url)
                Logs.w("Http", e.localizedMessage.toString())
            }
        }
        return response
    }
    /**
     * 解析请求服务器的请求参数
     */
    private fun getRequestParams(request: Request): String {
        val paramBody = StringBuilder()
        try {
            if (request.body is MultipartBody) {
                paramBody.append("files:\n")
                val body = request.body as MultipartBody?
                val parts = body?.parts
                if (parts != null && parts.isEmpty()) {
                    paramBody.append("null")
                } else {
                    if (request.body is MultipartBody) {
                        val mMultipartBody = request.body as MultipartBody
                        for (part in mMultipartBody.parts) {
                            if (part.headers != null) {
                                // For a header name with several values, the values are joined
                                // with ", " before "form-data; " is removed.
                                val header = part.headers!!.toMultimap()
                                val headerMap: LinkedHashMap<String, String>? = LinkedHashMap(header.size)
                                for ((key, value) in header) {
                                    headerMap!![key] = value.joinToString(", ")
                                }
                                if (headerMap != null) {
                                    val params: MutableList<String> = ArrayList(headerMap.size)
                                    for ((_, value) in headerMap) {
                                        params.add(value.replace("form-data; ", ""))
                                    }
                                    paramBody.append(params.joinToString("--"))
                                }
                            }
                            paramBody.append("\n")
                        }
                    }
                }
            } else {
                val oldBody = request.body
                if (oldBody != null) {
                    val buffer = Buffer()
                    oldBody.writeTo(buffer)
                    val contentType = oldBody.contentType()
                    val charset =
                        contentType?.charset(Charset.forName("UTF-8")) ?: Charset.forName("UTF-8")
                    paramBody.append(buffer.readString(charset))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return paramBody.toString()
    }
}
