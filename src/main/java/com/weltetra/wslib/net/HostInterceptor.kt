/*
 * Adds signing headers and shared client fields to outgoing OkHttp requests, and can send a
 * request to another base address. intercept reads a "host" header as a comma-separated list of
 * control tags and removes that header before sending. The first tag picks a base address from
 * HOST_URL. The other tags choose how a POST or PUT body is rebuilt: as JSON, as JSON without
 * shared fields, or as a form with or without shared fields. The common fields (appId, the
 * optional deviceCode, plateformId, channelId and the optional userId) are read from
 * NetConfig.instance each time a request is built.
 */
package com.weltetra.wslib.net

import android.util.ArrayMap

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils

import java.util.Locale

import kotlin.random.Random

import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

import org.json.JSONObject

/**
 * Each of the body and URL helpers below adds deviceCode only while RetrofitUtils.allowPrivacy is
 * true, and userId only when it is non-empty.
 */
class HostInterceptor: Interceptor {
    private fun addPublicHeader(builder: Request.Builder) {
        val curTime = TimeUtils.getNowMills()
        // nextLong(900000000) gives 0..899999999, and adding 100000000 moves this to
        // 100000000..999999999, so the nonce always has nine digits.
        val nonce = (Random.nextLong(900000000L) + 100000000).toString()
        // The sign is the MD5 of headerPrefix + timestamp + nonce + version. A null prefix counts
        // as "", but a null version is joined as the text "null".
        builder
            .addHeader("Content-Type", "application/json")
            .addHeader("timestamp", curTime.toString())
            .addHeader("nonce", nonce)
            .addHeader("sign", EncryptUtils.encryptMD5ToString((NetConfig.instance?.headerPrefix()?: "") + curTime + nonce + NetConfig.instance?.version()))
        // The permanent token wins over the interim one, so at most one appUserToken header is
        // added, and none when both are empty.
        if (!StringUtils.isEmpty(NetConfig.instance?.token()))
            builder.addHeader("appUserToken", NetConfig.instance?.token()?: "")
        else if (!StringUtils.isEmpty(NetConfig.instance?.interimToken()))
            builder.addHeader("appUserToken", NetConfig.instance?.interimToken()?: "")
    }
    /**
     * Appends "&key=value" with no encoding, and a null value becomes empty. For example, "a=1"
     * with appId 7 gives "a=1&appId=7".
     */
    private fun addParams(params: String?, key: String, value: String?): String {
        var result = params
        result += "&$key=" + (value ?: "")
        return result?: ""
    }
    /**
     * Rebuilds the URL from scheme, host, explicit port and encoded path, then appends the query
     * again. The common fields are added only when this text contains NetConfig's base url.
     */
    private fun addPublicValue(url: HttpUrl, oldParams: String?): HttpUrl {
        var params = oldParams
        // Scheme, host, port and path are kept; oldParams is the old query, and the common
        // parameters are appended to it.
        var newUrl = "${url.scheme}://${url.host}:${url.port}${url.encodedPath}".trim()
        params = params ?: ""
        // When url() is null, "*" is used, so only a URL that contains a literal "*" counts as an
        // own endpoint.
        if (newUrl.contains( NetConfig.instance?.url()?: "*")) { // 是自己的接口
            params = addParams(params, "appId", NetConfig.instance?.appId()?.toString())
            if (RetrofitUtils.allowPrivacy)
                params = addParams(params, "deviceCode", DeviceUtils.getUniqueDeviceId())
            params = addParams(params, "plateformId", NetConfig.instance?.platformId())
            params = addParams(params, "channelId", NetConfig.instance?.channelId())
            if (!StringUtils.isEmpty(NetConfig.instance?.userId()))
                params = addParams(params, "userId", NetConfig.instance?.userId()?: "")
        }
        // "?" is always appended. With an empty old query on an own endpoint the query starts with
        // "&", for example "?&appId=7".
        newUrl += "?$params"
        return newUrl.toHttpUrl()
    }
    /**
     * A body that is not a form is returned as it is. A form is copied with its already-encoded
     * names and values so nothing is encoded twice. A null body becomes a form that holds only the
     * common fields, or an empty form when addPublicValue is false.
     */
    private fun addPublicValue(old: RequestBody?, addPublicValue: Boolean): RequestBody {
        val builder = FormBody.Builder()
        if (old != null && old !is FormBody)
            return old
        if (old is FormBody) {
            for (i in 0 until old.size) {
                builder.addEncoded(old.encodedName(i), old.encodedValue(i))
            }
        }
        if (addPublicValue) {
            // A null appId reaches toString() through the safe call and is sent as the text
            // "null".
            builder.addEncoded("appId", NetConfig.instance?.appId().toString())
            if (RetrofitUtils.allowPrivacy) {
                builder.addEncoded("deviceCode", DeviceUtils.getUniqueDeviceId())
            }
            builder.addEncoded("plateformId", NetConfig.instance?.platformId() ?: "")
            builder.addEncoded("channelId", NetConfig.instance?.channelId() ?: "")
            if (!StringUtils.isEmpty(NetConfig.instance?.userId())) {
                builder.addEncoded("userId", NetConfig.instance?.userId() ?: "")
            }
        }
        return builder.build()
    }
    /**
     * 将 formBody 转 jsonBody
     */
    private fun toJsonBody(body: RequestBody, addPublicValue: Boolean = true): RequestBody? {
        var newBody: RequestBody? = null
        when (body) {
            is FormBody -> {
                val map = ArrayMap<String?, Any?>()
                for (i in 0 until body.size) {
                    // A repeated form name keeps only its last value, because ArrayMap replaces
                    // the earlier entry.
                    map[body.name(i)] = body.value(i)
                }

                //addPublicValue 要公共参数
                if (addPublicValue) {
                    // A field the form already sends keeps its own value, except userId, which is
                    // always overwritten when a user id is set.
                    if (!map.containsKey("appId"))
                        map["appId"] = NetConfig.instance?.appId()
                    if (RetrofitUtils.allowPrivacy) {
                        if (!map.containsKey("deviceCode"))
                            map["deviceCode"] = DeviceUtils.getUniqueDeviceId()
                    }
                    if (!map.containsKey("plateformId"))
                        map["plateformId"] = NetConfig.instance?.platformId()
                    if (!map.containsKey("channelId"))
                        map["channelId"] = NetConfig.instance?.channelId()
                    if (!StringUtils.isEmpty(NetConfig.instance?.userId()))
                        map["userId"] = NetConfig.instance?.userId()
                }
                newBody = JsonBody.Builder(map).build()
            }
            else -> if (body.contentLength() == 0L) { // 内容为空设置默认内容
                // The empty check comes before the JsonBody case, so an empty JsonBody also ends
                // up with only the common fields, or none when addPublicValue is false. A length
                // of -1 (unknown) does not count as empty.
                return baseBody(addPublicValue)
            } else if (body is JsonBody) {
                newBody = if (StringUtils.isEmpty(body.json))
                    baseBody(addPublicValue)
                else {
                    // A JsonBody that is not a JSON object throws here, and the exception
                    // propagates out of intercept.
                    val json = JSONObject(body.json)
                    if (addPublicValue) {
                        JUtils.puts(json, arrayOf("appId"), NetConfig.instance?.appId())
                        if (RetrofitUtils.allowPrivacy) {
                            JUtils.puts(json, arrayOf("deviceCode"), DeviceUtils.getUniqueDeviceId())
                        }
                        JUtils.puts(json, arrayOf("plateformId"), NetConfig.instance?.platformId())
                        JUtils.puts(json, arrayOf("channelId"), NetConfig.instance?.channelId())
                        if (!StringUtils.isEmpty(NetConfig.instance?.userId())) {
                            JUtils.puts(json, arrayOf("userId"), NetConfig.instance?.userId())
                        }
                    }
                    JsonBody.Builder(json.toString()).build()
                }
            }
        }
        return newBody?: body
    }

    /**
     * 只添加公共值的RequestBody
     */
    private fun baseBody(addPublicValue: Boolean = true): JsonBody {
        val map = ArrayMap<String?, Any?>()
        if (addPublicValue) {
            map["appId"] = NetConfig.instance?.appId()
            if (RetrofitUtils.allowPrivacy) {
                map["deviceCode"] = DeviceUtils.getUniqueDeviceId()
            }
            map["plateformId"] = NetConfig.instance?.platformId()
            map["channelId"] = NetConfig.instance?.channelId()
            if (!StringUtils.isEmpty(NetConfig.instance?.userId())) {
                map["userId"] = NetConfig.instance?.userId()
            }
        }
        return JsonBody.Builder(map).build()
    }
    /**
     * The request passes through the steps below in order. The versionCode header is added to
     * every request. A request without the control header only gets the signing headers. The
     * "download" tag only strips the control header. Otherwise the first tag chooses a base
     * address, and the method decides whether the URL query or the body is rewritten.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val oldRequest = chain.request()

        // versionCode uses header(), which replaces any existing value instead of adding a second
        // one.
        val builder = oldRequest.newBuilder()
            .header("versionCode", AppUtils.getAppVersionCode().toString())
            .method(oldRequest.method, oldRequest.body)

        //判断有没有动态域名
        val hosts = oldRequest.headers(HOST)
        if (hosts.isEmpty()) {
            val oldUrl = oldRequest.url.toString()
            //添加公共header
            if (oldUrl.contains(NetConfig.instance?.url()?: "")) {
                addPublicHeader(builder)
            }
            return chain.proceed(builder.build())
        }
        // Only the first value of the control header is read. For example, "tianditu,json" selects
        // the HOST_URL entry and the JSON body mode.
        val hostTexts = hosts[0].split(",")
        if (hostTexts.contains("download")) {
            builder.removeHeader(HOST)
            return chain.proceed(builder.build())
        }
        val oldUrl = oldRequest.url
        // The control header is removed before sending, so the tags never reach the server.
        builder.removeHeader(HOST)
        if (hostTexts.isEmpty()) {
            if (oldUrl.pathSegments[0] == "com") {
                addPublicHeader(builder)
            }
            // This path sends oldRequest, not the rebuilt builder.
            return chain.proceed(oldRequest)
        }

        //获取动态域名
        val host = HOST_URL[hostTexts[0]]
        //动态域名
        val hostUrl = if (HOST_URL.containsKey(hostTexts[0]) && host != null) host.toHttpUrlOrNull() else null
        //没包含动态域名,添加公共header
        if (hostUrl == null) {
            // Signing headers go only to requests that stay on their own host. Requests sent to a
            // dynamic base address get no sign, token or nonce.
            addPublicHeader(builder)
        }
        when (oldRequest.method.lowercase(Locale.getDefault()).trim()) {
            "get", "delete" -> {
                if (hostUrl != null) { //添加动态域名
                    // Scheme, host and port come from the mapped address, while path and query are
                    // kept. When the first segment is "com", the first three segments are dropped,
                    // so /com/a/b/x/y becomes /x/y. The path must have at least three segments for
                    // this.
                    val urlBuilder = oldUrl.newBuilder().scheme(hostUrl.scheme).host(hostUrl.host).port(hostUrl.port)
                    if (oldUrl.pathSegments[0] == "com") {
                        for (i in 0 until 3)
                            urlBuilder.removePathSegment(0)
                    }
                    urlBuilder.build()
                } else { // 添加自己域名
                    // On its own host, a GET or DELETE carries the common fields in the query
                    // string, since such requests have no body to carry them.
                    addPublicValue(oldUrl, oldUrl.encodedQuery)
                }.also {
                    builder.url(it)
                    // The return inside also ends intercept here, so the when branch never yields
                    // a value.
                    return chain.proceed(builder.build())
                }
            }
            "put", "post" -> {
                // For PUT and POST, only the address is switched. The common fields go into the
                // body, not into the URL.
                if (hostUrl != null) { //添加动态域名
                    val urlBuilder = oldUrl.newBuilder().scheme(hostUrl.scheme).host(hostUrl.host).port(hostUrl.port)
                    if (oldUrl.pathSegments[0] == "com") {
                        for (i in 0 until 3)
                            urlBuilder.removePathSegment(0)
                    }
                    urlBuilder.build().also {
                        builder.url(it)
                    }
                }
                //处理body
                val oldBody = oldRequest.body
                //判断是不是要原始body
                when {
                    // Tag precedence is original_json, then json, then form. A null body becomes a
                    // JSON body from baseBody, with shared fields only in the json mode.
                    hostTexts.contains("original_json") -> oldBody?.let {
                        toJsonBody(it, false)
                    }?: baseBody(false)
                    hostTexts.contains("json") -> oldBody?.let {
                        toJsonBody(it)
                    }?: baseBody()
                    else -> addPublicValue(oldBody, !hostTexts.contains("original"))
                }.also {
                    // The rebuilt body replaces the original one with the same method, set again
                    // through put or post.
                    if (oldRequest.method.lowercase(Locale.getDefault()).trim() == "put")
                        builder.put(it) else builder.post(it)
                }
                return chain.proceed(builder.build())
            }
            else -> return chain.proceed(builder.build())
        }
    }

    companion object {
        const val HOST = "host"
        /**
         * Maps a control tag to the base address that intercept switches to. Only the scheme, host
         * and port of each value are used.
         */
        val HOST_URL = ArrayMap<String, String>().apply {
            put("tianditu", "http://api.tianditu.gov.cn")
        }
    }
}
