package http

import android.os.Looper
import base.BaseViewModel
import base.CommApplication
import com.sun.net.httpserver.HttpServer
import eventbus.EventBusUtil
import http.annotation.POST
import http.api.BaseResponse
import http.request.BaseRequest
import java.net.InetSocketAddress
import model.Event
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import user.HyUserUtil

/**
 * A request built by the own http package reaches its QueryData callbacks: code 200 the success
 * callback, another code the fail callback, and 401 the fail callback after logging out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class QueryDataCallbackTest {

    interface TestApi {
        @POST(url = "/ok")
        fun ok(): BaseRequest<BaseResponse<String?>?>

        @POST(url = "/fail")
        fun fail(): BaseRequest<BaseResponse<String?>?>

        @POST(url = "/unauthorized")
        fun unauthorized(): BaseRequest<BaseResponse<String?>?>
    }

    class TestViewModel(baseUrl: String) : BaseViewModel<TestApi>(TestApi::class.java, baseUrl) {
        fun call(request: BaseRequest<BaseResponse<String?>?>, result: MutableList<String>) {
            http(request) {
                setOnSuccessFun { data, _ -> result.add("success:$data") }
                setOnFailFun { message, code -> result.add("fail:$code:$message") }
            }
        }
    }

    private lateinit var server: HttpServer
    private lateinit var viewModel: TestViewModel
    private val loginCodes = mutableListOf<Int>()

    @Subscribe
    fun onEvent(event: Event<*>) {
        loginCodes.add(event.code)
    }

    @Before
    fun setUp() {
        CommApplication.get().initApplication(RuntimeEnvironment.getApplication())
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        answer("/ok", """{"code":200,"message":"ok","data":"hello","time":"0"}""")
        answer("/fail", """{"code":500,"message":"broken","data":null,"time":"0"}""")
        answer("/unauthorized", """{"code":401,"message":"login again","data":null,"time":"0"}""")
        server.start()
        viewModel = TestViewModel("http://127.0.0.1:${server.address.port}")
    }

    @After
    fun tearDown() {
        server.stop(0)
    }

    private fun answer(path: String, json: String) {
        server.createContext(path) { exchange ->
            val body = json.toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
    }

    /** Runs the main looper until the callback has reported or 10 s have passed. */
    private fun callAndWait(request: BaseRequest<BaseResponse<String?>?>): List<String> {
        val result = mutableListOf<String>()
        viewModel.call(request, result)
        val end = System.currentTimeMillis() + 10_000
        while (result.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return result
    }

    @Test
    fun code200ReachesSuccess() {
        assertEquals(listOf("success:hello"), callAndWait(viewModel.getApiStores().ok()))
    }

    @Test
    fun otherCodeReachesFail() {
        assertEquals(listOf("fail:500:broken"), callAndWait(viewModel.getApiStores().fail()))
    }

    @Test
    fun code401LogsOutThenFails() {
        EventBusUtil.register(this)
        try {
            assertEquals(listOf("fail:401:login again"), callAndWait(viewModel.getApiStores().unauthorized()))
            assertFalse(HyUserUtil.get().isLogin())
            assertEquals(listOf(HyUserUtil.get().LOGIN_OUT), loginCodes)
        } finally {
            EventBusUtil.unregister(this)
        }
    }
}
