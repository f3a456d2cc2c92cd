/*
 * Runs the app under Robolectric against a backend that is started afresh for each test, covering
 * the Mine tab, the screens it opens, profile edits and a push notification. setUp starts the
 * server, and tearDown closes the AppDriver before it stops that server. Screen tests go through
 * openMine, which logs in, opens MainActivity and switches tabs. The profile tests call view
 * models directly and block on TestBackend.await through personalInfo and call. Driver steps are
 * text commands such as "click id", "type id text" or "back", with settle calls between them so
 * posted work can finish before the assertions read the screen.
 */
package jobs

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import backend.BackendServer
import java.io.File
import model.PersonalInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppDriver
import ui.main.MainActivity
import ui.nickname.NickNameViewModel
import ui.personal_info.PersonalInfoViewModel

/**
 * Jobs 6, 7 and 12 to 17: the Mine tab and the pages it opens (settings, about, feedback, help,
 * messages), profile edits read back from the backend stand-in, and a push notification's target.
 */
@RunWith(RobolectricTestRunner::class)
class MineTest {
    private lateinit var server: BackendServer
    /**
     * JUnit builds a new test instance for every test method, so each test gets its own driver,
     * and tearDown closes it.
     */
    private val app = AppDriver()

    @Before
    fun setUp() {
        server = TestBackend.start()
    }

    @After
    fun tearDown() {
        // The driver is closed first and the server second, so the app's screens are torn down
        // while the backend they call still runs.
        app.close()
        server.stop()
    }

    /** Logged in as user 1, on the main screen's Mine tab. */
    private fun openMine() {
        // Logging in must come before MainActivity opens, so that the tab loads the logged-in
        // user's data.
        TestBackend.login()
        app.open(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        // The first settle lets the main screen's startup requests finish before the tab switch,
        // and the second does the same for the tab's own loads.
        app.settle(1000)
        app.step("tab 4")
        app.settle(1000)
    }

    private fun personalInfo(): PersonalInfo {
        var info: PersonalInfo? = null
        // This is the same view model the personal-info screen uses, so the read-back goes through
        // the app's own request code.
        PersonalInfoViewModel().getPersonalInfo { info = it }
        TestBackend.await { info != null }
        // If await returns while info is still null, the !! fails the test with a
        // NullPointerException.
        return info!!
    }

    /**
     * Turns a success/failure callback pair into one string: success gives "ok", and failure gives
     * the server's message. An assertEquals against "ok" therefore prints the refusal text when it
     * fails, and if no callback fires the result is "no answer".
     */
    private fun call(block: (() -> Unit, (String) -> Unit) -> Unit): String {
        var answer: String? = null
        block({ answer = "ok" }, { answer = it })
        TestBackend.await { answer != null }
        return answer ?: "no answer"
    }

    @Test
    fun job6MineDashboard() {
        openMine()
        // The screen's texts are passed as the failure message, so a miss prints everything that
        // was visible.
        assertTrue(app.texts().toString(), app.texts().contains("学员小王"))
        // tvCount must parse as a number above zero; blank or non-numeric text throws
        // NumberFormatException instead of failing the assertion.
        assertTrue(app.texts().toString(), app.find("tvCount").let { it as android.widget.TextView }.text.toString().toInt() > 0)
    }

    @Test
    fun job7EditAvatarGenderNickname() {
        TestBackend.login()
        val info = PersonalInfoViewModel()
        assertEquals("ok", call { ok, fail -> NickNameViewModel().editNickname("新昵称", ok, fail) })
        // The test sends 2 to editGender, and the read-back below expects sex to be "女".
        assertEquals("ok", call { ok, fail -> info.editGender(2, ok, fail) })
        // Three arbitrary bytes are enough, because the upload is checked only through the URL it
        // returns.
        val photo = File.createTempFile("avatar", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)); deleteOnExit() }
        var avatar = ""
        // The returned URL is stored before ok() runs, so the profile comparison below has a value
        // to match.
        assertEquals("ok", call { ok, fail -> info.editAvatar(photo, { avatar = it; ok() }, fail) })
        val back = personalInfo()
        assertEquals("新昵称", back.nickname)
        assertEquals("女", back.sex)
        assertEquals(avatar, back.avatar)
        // This checks the URL's form as well, not just that the profile echoes whatever came back.
        assertTrue(avatar.contains("/files/up-"))
        // A name the server refuses leaves the old one.
        assertTrue(call { ok, fail -> NickNameViewModel().editNickname("一二三四五六七八九十一二三四五六七", ok, fail) } != "ok")
        assertEquals("新昵称", personalInfo().nickname)
    }

    @Test
    fun job12SettingsSwitchIsKept() {
        openMine()
        app.step("click ivSetting")
        assertEquals("ui.setting.SettingActivity", app.top().javaClass.name)
        app.step("click seeBtn")
        // isSelected is the on/off state that the switch view shows.
        assertTrue(app.find("seeBtn").isSelected)
        app.step("back")
        // The settings screen is opened again, so a still-selected seeBtn shows the choice was
        // stored and not just left in the old view.
        app.step("click ivSetting")
        assertTrue(app.find("seeBtn").isSelected)
        // downloadBtn stays off, so the stored choice belongs to seeBtn alone and is not one
        // shared flag.
        assertTrue(!app.find("downloadBtn").isSelected)
    }

    @Test
    fun job12ClearCache() {
        // A 10 KB file is written to cacheDir before the app opens, so the settings screen starts
        // with a size other than "0K".
        File(RuntimeEnvironment.getApplication().cacheDir, "video.tmp").writeBytes(ByteArray(10 * 1024))
        openMine()
        app.step("click ivSetting")
        assertTrue((app.find("tvCacheSize") as android.widget.TextView).text.toString() != "0K")
        app.step("click rlClearCache")
        app.step("click 清除")
        assertEquals("0K", (app.find("tvCacheSize") as android.widget.TextView).text.toString())
    }

    @Test
    fun job13AboutUs() {
        openMine()
        app.step("click mvAbout")
        app.settle(1000)
        assertEquals("ui.about_us.AboutUsActivity", app.top().javaClass.name)
        // The number only has to appear inside some text, hence contains instead of equality.
        assertTrue(app.texts().toString(), app.texts().any { it.contains("400-000-0000") })
    }

    /** Job 14 on its screen: a type, the text and a screenshot picked from the gallery are sent. */
    @Test
    fun job14SendFeedbackWithAScreenshot() {
        openMine()
        app.step("click mvFeedBack")
        app.settle(1500)
        app.step("click 内容问题")
        app.step("type etContent 视频播放卡顿")
        app.step("click ivImage")
        // Answers the permission prompt that the image tap leads to; without it the gallery pick
        // would not be reached.
        app.step("permissions grant")
        val shot = File.createTempFile("shot", ".png").apply { deleteOnExit() }
        // A valid 8x8 PNG is written instead of arbitrary bytes, so whatever reads the picked file
        // gets an image it can decode.
        shot.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        app.step("pick ${shot.path}")
        app.settle(800)
        app.step("click submitBtn")
        // The longer settle covers the image upload and the submit before the toast is read.
        app.settle(2500)
        assertEquals("提交成功", app.toast())
    }

    @Test
    fun job15HelpCentre() {
        openMine()
        app.step("click mvHelp")
        assertEquals("ui.web.WebViewActivity", app.top().javaClass.name)
        // The extra's key is not fixed here, so every extra is searched for a value ending in
        // /h5/help; an intent with no extras fails on the !!.
        assertTrue(app.top().intent.extras!!.keySet().any { app.top().intent.extras!!.get(it).toString().endsWith("/h5/help") })
    }

    @Test
    fun job16ReadMessagesMarkAllRead() {
        openMine()
        app.step("click ivMsg")
        app.settle(1000)
        assertEquals("ui.message.MessageActivity", app.top().javaClass.name)
        assertTrue(app.texts().toString(), app.texts().contains("欢迎使用"))
        // tvRight is the mark-all-read action, and its effect on the badge is checked at the end.
        app.step("click tvRight")
        app.settle(1000)
        // The list row takes the tap, not its title.
        var row: android.view.View = app.find("欢迎使用")
        // Climbs from the title view until some ancestor's performClick returns true. Reaching the
        // top of the tree makes the cast throw instead of looping forever.
        while (!row.performClick()) row = row.parent as android.view.View
        app.settle(1000)
        // The message carries the route homeRoot: its detail hands on to that screen and closes.
        assertEquals("ui.native_home.NativeHomeActivity", app.top().javaClass.name)
        app.step("back")
        // The first back leaves the route's screen and the second leaves the message list.
        app.step("back")
        app.settle(1000)
        assertEquals("ui.main.MainActivity", app.top().javaClass.name)
        // After marking all read, tvCount must not be shown; a missing view (null) also passes.
        assertTrue(app.texts().toString(), app.top().findViewById<android.view.View>(com.briteria.main.R.id.tvCount)?.isShown != true)
    }

    @Test
    fun job17PushNotificationOpensTarget() {
        // The page URL is the server's base URL with its /api suffix removed, plus /h5/activity.
        val url = server.baseUrl().removeSuffix("/api") + "/h5/activity"
        app.launch()
        // The payload's extra carries type 2 and the URL, which the last assertion expects to open
        // WebViewActivity.
        app.step("push {\"title\":\"活动通知\",\"content\":\"查看活动详情\",\"extra\":{\"type\":2,\"url\":\"$url\"}}")
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() demands exactly one posted notification; zero or two fail here.
        val shown = shadowOf(manager).allNotifications.single()
        // "android.title" is the key under which Notification stores its title.
        assertEquals("活动通知", shown.extras.getString("android.title"))
        app.step("notification")
        app.settle(500)
        assertEquals("ui.web.WebViewActivity", app.top().javaClass.name)
    }
}
