/*
 * Runs a local HTTP server, points the app at it through the app.baseUrl system property, and
 * drives InputCodeViewModel.getCode against canned JSON answers. The server records each request
 * as method, path and URL-decoded form body, which the tests assert on. The test also registers
 * itself on the event bus to collect event codes. setUp must run before any request so the base
 * URL is in place, and tearDown clears it again.
 */
package http

import android.os.Looper
import com.sun.net.httpserver.HttpServer
import eventbus.EventBusUtil
import java.net.InetSocketAddress
import java.net.URLDecoder
import model.Event
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.input_code.InputCodeViewModel
import user.HyUserUtil

/**
 * An ApiService call made by a screen's view model is built by the own http package into the
 * right URL, method and form fields, and its answer reaches the QueryData callbacks: code 200 the
 * success callback, another code the fail callback, 401 the fail callback after logging out.
 */
@RunWith(RobolectricTestRunner::class)
class QueryDataCallbackTest {
    private lateinit var server: HttpServer
    private var answer = ""
    private val requests = mutableListOf<String>()
    private val events = mutableListOf<Int>()

    @Subscribe
    fun onEvent(event: Event<*>) {
        events.add(event.code)
    }

    @Before
    fun setUp() {
        // Port 0 lets the system choose a free port, which is read back from server.address.port
        // when the base URL is built.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val form = exchange.requestBody.readBytes().decodeToString()
            requests.add("${exchange.requestMethod} ${exchange.requestURI.path} " + URLDecoder.decode(form, "UTF-8"))
            // Every request gets HTTP 200 with whatever JSON answer holds. The JSON's own code
            // field is what steers the callbacks.
            val body = answer.toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        System.setProperty("app.baseUrl", "http://127.0.0.1:${server.address.port}/api")
        EventBusUtil.register(this)
    }

    @After
    fun tearDown() {
        EventBusUtil.unregister(this)
        server.stop(0)
        System.clearProperty("app.baseUrl")
    }

    private fun getCode(json: String): List<String> {
        answer = json
        val result = mutableListOf<String>()
        InputCodeViewModel().getCode("13800000000", { result.add("sent") }, { result.add("fail:$it") })
        val end = System.currentTimeMillis() + 10_000
        // Alternates idling the Robolectric main looper, which runs posted tasks, with a 10 ms
        // sleep, until a callback adds to the list or 10 s pass. On timeout the empty list makes
        // the caller's assertion fail.
        while (result.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return result
    }

    @Test
    fun requestIsBuiltAndSuccessReachesCallback() {
        assertEquals(listOf("sent"), getCode("""{"code":200,"message":"ok","data":{},"time":"0"}"""))
        val request = requests.single()
        assertTrue(request, request.startsWith("POST /api/userService/verification/getCode "))
        assertTrue(request, request.contains("phone=13800000000"))
        assertTrue(request, request.contains("clientId="))
    }

    @Test
    fun otherCodeReachesFail() {
        assertEquals(listOf("fail:验证码发送太频繁"),
            getCode("""{"code":500,"message":"验证码发送太频繁","data":null,"time":"0"}"""))
    }

    @Test
    fun code401LogsOut() {
        HyUserUtil.get().saveUserData("""{"uid":1,"access_token":"t1"}""")
        assertTrue(HyUserUtil.get().isLogin())
        // Cleared after the login is saved, so only events from the 401 call are checked for
        // LOGIN_OUT.
        events.clear()
        assertEquals(listOf("fail:请重新登录"), getCode("""{"code":401,"message":"请重新登录","data":null,"time":"0"}"""))
        assertFalse(HyUserUtil.get().isLogin())
        assertTrue(events.contains(HyUserUtil.get().LOGIN_OUT))
    }
}
