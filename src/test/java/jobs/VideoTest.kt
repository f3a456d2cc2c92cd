package jobs

import android.content.Intent
import android.view.View
import android.widget.SeekBar
import backend.BackendServer
import com.easefun.polyvsdk.video.PolyvVideoView
import contants.Constants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.AppDriver
import ui.polyv_play_back.PolyvPlayerActivity
import ui.registered_major.RegisteredMajorViewModel
import util.SharePreferenceUtil

/** Jobs 33, 35, 37: course lessons in the POLYV player and the live classroom, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class VideoTest {
    private lateinit var server: BackendServer
    private val app = AppDriver()

    @Before
    fun setUp() {
        server = TestBackend.start()
        // The preference singleton outlives a test: start from the 4G setting of a new install.
        SharePreferenceUtil.getInstance().setValue(Constants.Key.ALLOW_4G_PLAY, false)
    }

    @After
    fun tearDown() {
        app.close()
        server.stop()
    }

    /** From the start to the study tab's registered major, then its course list. */
    private fun majorCourses() {
        TestBackend.toMain(app, 800)
        app.step("tab 1")
        app.settle(1500)
        view<androidx.recyclerview.widget.RecyclerView>("rv_list").scrollToPosition(2)
        app.settle(500)
        app.step("click 开始学习")
        app.settle(1500)
    }

    /** The player for a course, opened as the registered major's list opens it; mobile playback allowed in settings. */
    private fun openPlayer(courseId: Int, name: String, type: String) {
        SharePreferenceUtil.getInstance().setValue(Constants.Key.ALLOW_4G_PLAY, true)
        app.open(Intent(RuntimeEnvironment.getApplication(), PolyvPlayerActivity::class.java)
            .putExtra(Constants.Key.COURSE_ID, courseId).putExtra(Constants.Key.COURSE_NAME, name)
            .putExtra(Constants.Key.COURSE_COVER, "").putExtra(Constants.Key.COURSE_TYPE, type))
        app.settle(1500)
    }

    private fun <T : View> view(name: String): T =
        app.top().findViewById(app.top().resources.getIdentifier(name, "id", "com.briteria.education"))

    private fun video(): PolyvVideoView = view("videoView")

    /** A tap on one of the media controller's buttons. */
    private fun press(name: String) {
        view<View>(name).performClick()
        app.settle(600)
    }

    /** A tap on the list row that shows [text]. */
    private fun tapRow(text: String) {
        var row: View = app.find(text)
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        app.settle(600)
    }

    /** The user drags the controller's progress bar to [permille] of the length and lets go. */
    private fun drag(permille: Int) {
        val bar = view<SeekBar>("sb_play")
        bar.progress = permille * bar.max / 1000
        // SeekBar hands a user's drag to its listener: start, changes, stop.
        val l = org.robolectric.util.ReflectionHelpers.getField<SeekBar.OnSeekBarChangeListener>(bar, "mOnSeekBarChangeListener")
        l.onStartTrackingTouch(bar); l.onProgressChanged(bar, bar.progress, true); l.onStopTrackingTouch(bar)
        app.settle(300)
    }

    /** Job 33: the registered major's course list opens a course in the player; after the 4G setting its first lesson plays. */
    @Test
    fun majorCoursePlaysLesson() {
        TestBackend.login()
        majorCourses()
        assertEquals("RegisteredMajorActivity", app.top().javaClass.simpleName)
        assertTrue(app.texts().containsAll(listOf("第一学期", "管理学原理", "初级会计职称精讲班", "考前冲刺直播课")))
        // video courses carry the video label, live ones the live label
        val labels = app.views(app.top().window.decorView).filter { it.id == com.briteria.main.R.id.ivCorner && it.isShown }
            .map { (it.background as android.graphics.drawable.GradientDrawable).color!!.defaultColor }.toSet()
        assertEquals(setOf(android.graphics.Color.parseColor("#2478FD"), android.graphics.Color.parseColor("#FF4D4F")), labels)
        app.step("click clContent")
        app.settle(1500)
        assertTrue(app.top() is PolyvPlayerActivity)
        assertTrue(app.texts().containsAll(listOf("开始学习", "管理的含义", "陈老师")))
        app.step("click flBeginBtn")
        assertTrue(app.texts().contains("您正在使用非wifi网络播放，会产生额外流量"))
        app.step("click 去设置")
        app.settle(600)
        app.step("click seeBtn")
        app.step("back")
        app.settle(600)
        app.step("click flBeginBtn")
        app.settle(1500)
        val start = video().currentPosition
        assertTrue(video().isPlaying)
        app.settle(2000)
        assertTrue("${video().currentPosition} after $start", video().currentPosition >= start + 1500)
        assertTrue(app.texts().containsAll(listOf("播放中", "05:00")))
    }

    /** Job 35: the lesson list plays its lessons; speed changes; the teacher tab; study time reaches the stand-in. */
    @Test
    fun watchLesson() {
        TestBackend.login()
        openPlayer(103, "初级会计职称精讲班", "视频")
        assertTrue(app.texts().containsAll(listOf("1.1 会计概念", "1.2 会计循环", "2.1 货币资金", "开始学习")))
        app.step("click flBeginBtn")
        app.settle(1500)
        assertTrue(video().isPlaying)
        assertEquals("1.1 会计概念", view<android.widget.TextView>("tv_title").text.toString())
        press("tv_speed_portrait")
        press("tv_speed150_portrait")
        assertEquals(1.5f, video().speed)
        assertEquals("1.5x", view<android.widget.TextView>("tv_speed_portrait").text.toString())
        drag(500)
        tapRow("1.2 会计循环")
        app.settle(1500)
        assertEquals("1.2 会计循环", view<android.widget.TextView>("tv_title").text.toString())
        assertTrue(video().isPlaying)
        app.step("click 讲师")
        assertTrue(app.texts().containsAll(listOf("陈老师", "高级会计师")))
        app.step("back")
        var rate = -1f
        RegisteredMajorViewModel().getCourseBySid(1, { terms ->
            rate = terms.flatMap { it.courses!! }.first { it.courseId == 103 }.progressRate }, {}, {})
        TestBackend.await { rate >= 0 }
        // The first lesson was left at 150 s (half the stand-in player's five minutes) of the course's 2700 s.
        assertTrue("$rate", rate in 5.5f..5.7f)
    }

    /** Job 37: a live course from the major's list opens its classroom from its live lesson and its button; the classroom gets the channel and the live status read. */
    @Test
    fun liveClassroom() {
        TestBackend.login()
        majorCourses()
        SharePreferenceUtil.getInstance().setValue(Constants.Key.ALLOW_4G_PLAY, true)
        tapRow("考前冲刺直播课")
        app.settle(1500)
        assertTrue(app.top() is PolyvPlayerActivity)
        // The lesson that is live now opens the classroom from the lesson list, as the button does.
        tapRow("冲刺串讲（一）")
        app.settle(1500)
        assertEquals("PolyvCloudClassHomeActivity", app.top().javaClass.simpleName)
        app.step("back")
        app.settle(600)
        app.step("click 进入直播间")
        app.settle(1500)
        assertEquals("PolyvCloudClassHomeActivity", app.top().javaClass.simpleName)
        assertTrue(app.texts().toString(), app.texts().single().contains("直播间 2000104"))
    }

    /** Play, pause, seek, a bit rate change and completion reach the player screen's listeners. */
    @Test
    fun playerControls() {
        TestBackend.login()
        openPlayer(107, "管理学原理", "视频")
        app.step("click flBeginBtn")
        app.settle(1500)
        // prepared: the controller shows the length; playing: the position moves
        assertEquals("05:00", view<android.widget.TextView>("tv_tottime").text.toString())
        assertTrue(video().isPlaying)
        press("iv_play")
        assertFalse(video().isPlaying)
        assertTrue(view<View>("iv_play").isSelected)
        val paused = video().currentPosition
        app.settle(1000)
        assertEquals(paused, video().currentPosition)
        press("iv_play")
        assertTrue(video().isPlaying)
        drag(400)
        assertTrue("${video().currentPosition}", video().currentPosition in 120_000..121_500)
        // the high bit rate goes on from the same point
        press("tv_bit")
        press("tv_hd")
        // on mobile data the controller asks first; its play button goes on at this rate
        assertTrue(view<View>("flow_play_layout").isShown)
        press("flow_play_button")
        app.settle(1000)
        assertTrue(video().isPlaying)
        assertTrue("${video().currentPosition}", video().currentPosition >= 120_000)
        assertEquals("高清", view<android.widget.TextView>("tv_bit").text.toString())
        drag(1000)
        app.settle(1000)
        assertFalse(video().isPlaying)
        assertTrue(video().isCompletedState)
        assertEquals(300_000, view<widget.player.PolyvPlayerMediaController>("player_media_controller").position)
    }

    /** Job 35: on mobile data the rate prompt's "继续播放" goes on at the current rate and closes the prompt. */
    @Test
    fun ratePromptGoesOnAtTheCurrentRate() {
        TestBackend.login()
        openPlayer(103, "初级会计职称精讲班", "视频")
        app.step("click flBeginBtn")
        app.settle(1500)
        press("tv_bit")
        press("tv_hd")
        assertTrue(view<View>("flow_play_layout").isShown)
        press("cancel_flow_play_button")
        assertFalse(view<View>("flow_play_layout").isShown)
        assertTrue(video().isPlaying)
    }

    /** The company video screen plays the stream it is given, as the company profile opens it; a missing one fails. */
    @Test
    fun companyVideoPlays() {
        app.open(Intent(RuntimeEnvironment.getApplication(), ui.video_play.VideoPlayActivity::class.java)
            .putExtra(Constants.Key.COMPANY_VIDEO_INFO, "[{\"type\":\"mp4_high\",\"videoUrl\":\"${server.rootUrl()}/files/company.mp4\"}]"))
        app.settle(1500)
        val start = video().currentPosition
        assertTrue(video().isPlaying)
        app.settle(1000)
        assertTrue(video().currentPosition > start)
        app.open(Intent(RuntimeEnvironment.getApplication(), ui.video_play.VideoPlayActivity::class.java)
            .putExtra(Constants.Key.COMPANY_VIDEO_INFO, "[{\"type\":\"mp4_high\",\"videoUrl\":\"/nowhere/company.mp4\"}]"))
        app.settle(1500)
        // a source that is not there: the player reports an error and the screen offers a retry
        assertFalse(video().isPlaying)
        assertTrue(app.texts().containsAll(listOf("视频播放失败，请重试（错误码：20001）", "重试")))
    }
}
