package jobs

import android.os.Looper
import backend.BackendServer
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import org.robolectric.Shadows.shadowOf

/** The backend stand-in with the sample seed, its SMS code fixed, and the app pointed at it. */
object TestBackend {
    const val PHONE = "13800000000"
    const val SMS_CODE = "246810"

    /** Starts it logged out: the app's user singleton outlives one test's application. */
    fun start(): BackendServer {
        user.HyUserUtil.get().logout()
        val seed = JsonParser.parseString(File("stubs/backend/sample-seed.json").readText()).asJsonObject
        seed.getAsJsonObject("config").addProperty("smsCode", SMS_CODE)
        val file = File.createTempFile("seed", ".json").apply { writeText(seed.toString()); deleteOnExit() }
        return BackendServer.start(file.path, 0).also { System.setProperty("app.baseUrl", it.baseUrl()) }
    }

    /** The next launch is a first run: the app's preference singleton may hold another test's answers. */
    fun firstRun() {
        util.SharePreferenceUtil.getInstance().setValue(contants.Constants.Key.IS_AGREE_USER_AGREEMENT, false)
        util.SharePreferenceUtil.getInstance().setValue(contants.Constants.Key.IS_SHOE_GUIDE, false)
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
