package jobs

import android.os.Looper
import backend.BackendServer
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** The backend stand-in with the sample seed, its SMS code and captcha answer fixed, and the app pointed at it. */
object TestBackend {
    const val PHONE = "13800000000"
    const val SMS_CODE = "2468"
    const val CAPTCHA = "1357"

    /**
     * Starts it logged out, on a phone that has its push client id: the app's user and preference singletons outlive
     * one test's application, and so do FileProvider's roots, which name the storage folders of the test that read them first.
     * [edit] changes the seed first.
     */
    fun start(edit: (JsonObject) -> Unit = {}): BackendServer {
        user.HyUserUtil.get().logout()
        util.SharePreferenceUtil.getInstance().setValue(contants.Constants.Key.CID, "test-client-id")
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        val seed = JsonParser.parseString(File("stubs/backend/sample-seed.json").readText()).asJsonObject
        seed.getAsJsonObject("config").addProperty("smsCode", SMS_CODE)
        seed.getAsJsonObject("config").addProperty("captcha", CAPTCHA)
        edit(seed)
        val file = File.createTempFile("seed", ".json").apply { writeText(seed.toString()); deleteOnExit() }
        return BackendServer.start(file.path, 0).also { System.setProperty("app.baseUrl", it.baseUrl()) }
    }

    /** The next launch is a first run: the app's preference singleton may hold another test's answers. */
    fun firstRun() {
        util.SharePreferenceUtil.getInstance().setValue(contants.Constants.Key.IS_AGREE_USER_AGREEMENT, false)
        util.SharePreferenceUtil.getInstance().setValue(contants.Constants.Key.IS_SHOE_GUIDE, false)
    }

    /** Launches the app from its launcher past the agreement and guide (shown once per run of the app's store) to the main screen. */
    fun toMain(app: start.AppDriver, settle: Long = 1500) {
        app.launch()
        if (app.dialog() != null) app.step("click agreeBtn")
        if (app.top().javaClass.simpleName == "GuideActivity") {
            app.step("swipe")
            app.step("swipe")
            app.step("click tvStart")
        }
        // The splash's count-down runs on the main looper's clock.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        app.settle(settle)
    }

    /** Logs [phone] in with the SMS code the stand-in sent, through the app's code-login view model. */
    fun login(phone: String = PHONE) {
        val result = mutableListOf<String>()
        val codes = ui.input_code.InputCodeViewModel()
        codes.getCode(phone, { result.add("sent") }, { result.add("fail:$it") })
        await { result.isNotEmpty() }
        codes.login(phone, SMS_CODE, { result.add("in") }, { result.add("fail:$it") })
        await { result.size > 1 }
        assertEquals(listOf("sent", "in"), result)
        assertTrue(user.HyUserUtil.get().isLogin())
    }

    /** Runs the main looper until [done] holds or 10 s have passed. */
    fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
