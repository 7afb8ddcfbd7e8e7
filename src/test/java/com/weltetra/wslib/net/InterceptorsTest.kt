/*
 * Tests HostInterceptor and WsInterceptor together in one OkHttp client against two
 * MockWebServers. server stands for the app's own host through NetConfig.instance, and other
 * stands for a foreign host. Each test enqueues a reply, executes a call synchronously and
 * inspects what the server received. start must set NetConfig before any call. stop closes both
 * servers and resets NetConfig and Logs.debug, so no test leaks state into the next.
 */
package com.weltetra.wslib.net

import java.security.MessageDigest
import mockwebserver3.MockResponse
import mockwebserver3.MockWebServer
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class InterceptorsTest {
    private val server = MockWebServer()
    private val other = MockWebServer()
    private val client = OkHttpClient.Builder().addInterceptor(HostInterceptor()).addInterceptor(WsInterceptor()).build()

    @Before
    fun start() {
        server.start()
        other.start()
        // The config the app hands in: its own server is the mock server.
        NetConfig.instance = object : NetConfig {
            override fun url() = server.url("/").toString().trimEnd('/')
            override fun headerPrefix() = "ab"
            override fun version() = "2"
            override fun token() = "tk"
            override fun interimToken() = "interim"
            override fun appId() = 7
            override fun platformId() = "android"
            override fun channelId() = "store"
            override fun userId() = "u1"
        }
    }

    @After
    fun stop() {
        server.close()
        other.close()
        NetConfig.instance = null
        Logs.debug = false
    }

    private fun send(request: Request.Builder, to: MockWebServer = server, reply: String = "{}") =
        to.enqueue(MockResponse(body = reply)).let { client.newCall(request.build()).execute().use { it.body.string() } }

    @Test
    fun ownHostGetsSignedHeadersOtherHostsNone() {
        send(Request.Builder().url(server.url("/com/app/info")))
        send(Request.Builder().url(other.url("/x")), other)

        val own = server.takeRequest().headers
        // The expected sign is the uppercase hex MD5 of headerPrefix, timestamp, nonce and version
        // joined, as "ab" + timestamp + nonce + "2". Timestamp and nonce are read back from the
        // request because they change per call.
        val sign = MessageDigest.getInstance("MD5")
            .digest(("ab" + own["timestamp"] + own["nonce"] + "2").toByteArray()).joinToString("") { "%02X".format(it) }
        assertEquals(sign, own["sign"])
        assertEquals("tk", own["appUserToken"])
        val foreign = other.takeRequest().headers
        assertNull(foreign["sign"])
        assertNull(foreign["appUserToken"])
    }

    @Test
    fun getKeepsPathAndQueryAndAddsCommonParametersForOwnHostOnly() {
        // With the host header set to api, the own host's request keeps its path and query and
        // gains appId and userId from NetConfig.
        send(Request.Builder().url(server.url("/com/app/user/info?page=2")).header("host", "api"))
        send(Request.Builder().url(other.url("/x?page=3")).header("host", "api"), other)

        val own = server.takeRequest().url
        assertEquals("/com/app/user/info", own.encodedPath)
        assertEquals("2", own.queryParameter("page"))
        assertEquals("7", own.queryParameter("appId"))
        assertEquals("u1", own.queryParameter("userId"))
        val foreign = other.takeRequest().url
        // The foreign request arrives with path and query unchanged.
        assertEquals("/x?page=3", foreign.encodedPath + "?" + foreign.encodedQuery)
    }

    @Test
    fun formBodyIsSentAsJsonWithCommonFields() {
        val form = FormBody.Builder().add("name", "张三").add("appId", "9").build()
        // With the host header json, the own host's form body is sent as JSON.
        send(Request.Builder().url(server.url("/com/app/feedback")).header("host", "json").post(form))

        val sent = server.takeRequest()
        assertTrue(sent.headers["Content-Type"]!!.startsWith("application/json"))
        val json = JSONObject(sent.body!!.utf8())
        assertEquals("张三", json.getString("name"))
        // The form's own appId of 9 is kept rather than NetConfig's 7, while channelId and userId
        // are added.
        assertEquals("9", json.getString("appId"))
        assertEquals("store", json.getString("channelId"))
        assertEquals("u1", json.getString("userId"))
    }

    @Test
    fun eachRequestAndResponseIsLogged() {
        Logs.debug = true
        val url = server.url("/com/app/log")
        // JsonBody comes from this package; the request, its body and the reply are each logged
        // under the tag Http while Logs.debug is set.
        val reply = send(Request.Builder().url(url).post(JsonBody.Builder("{\"q\":1}").build()), reply = "{\"code\":0}")

        assertEquals("{\"code\":0}", reply)
        val lines = ShadowLog.getLogsForTag("Http").map { it.msg }
        assertTrue(lines.contains("post url:$url"))
        assertTrue(lines.contains("body:{\"q\":1}"))
        assertTrue(lines.contains("data:{\"code\":0}"))
    }
}
