package jobs

import backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppDriver
import ui.input_code.InputCodeViewModel

/** Jobs 32-40: the study centre, lessons, courseware, lives and downloads against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class StudyTest {
    private lateinit var server: BackendServer
    private val app = AppDriver()

    @Before
    fun setUp() {
        server = TestBackend.start()
    }

    @After
    fun tearDown() {
        app.close()
        server.stop()
    }

    private fun login() {
        val codes = InputCodeViewModel()
        var sent = false
        codes.getCode(TestBackend.PHONE, { sent = true }, {})
        TestBackend.await { sent }
        var done = false
        codes.login(TestBackend.PHONE, TestBackend.SMS_CODE, { done = true }, {})
        TestBackend.await { done }
    }

    /** Past the agreement and the guide to the study tab. */
    private fun studyTab() {
        app.launch()
        // The agreement and the guide come only on the first run of the test JVM.
        if (app.dialog() != null) app.step("click agreeBtn")
        if (app.top().javaClass.simpleName == "GuideActivity") {
            app.step("swipe")
            app.step("swipe")
            app.step("click tvStart")
        }
        // On later launches the splash moves on by a 0.5 s CountDownTimer: let the looper's clock pass it.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        app.settle(800)
        app.step("tab 1")
        app.settle(1500)
    }

    private fun scrollTo(position: Int) {
        val list = app.top().findViewById<androidx.recyclerview.widget.RecyclerView>(
            app.top().resources.getIdentifier("rv_list", "id", "com.briteria.education"))
        list.scrollToPosition(if (position < 0) list.adapter!!.itemCount - 1 else position)
        app.settle(500)
    }

    /** Job 32: the study tab shows today's plan, the date strip, the pre-exam courses, my major and my online courses. */
    @Test
    fun dashboard() {
        login()
        studyTab()
        val top = app.texts()
        listOf("学习计划", "初级会计 第1讲", "时间：09:00-10:30", "管理学原理 第1讲", "零基础学会计", "考前冲刺直播课")
            .forEach { assertTrue("$it in $top", top.contains(it)) }
        assertEquals(7, top.count { it in listOf("一", "二", "三", "四", "五", "六", "日") })
        scrollTo(-1)
        val end = app.texts()
        assertTrue("$end", end.containsAll(listOf("初级会计职称精讲班", "共3课时", "管理学原理", "共1课时")))
        scrollTo(2)
        val major = app.texts()
        assertTrue("$major", major.containsAll(listOf("成人高考-专升本-会计学", "开始学习", "报名课程")))
    }

    /** Job 32 logged out: the study tab asks for a login and its button opens the login screen. */
    @Test
    fun loggedOutPrompt() {
        studyTab()
        assertTrue(app.texts().containsAll(listOf("暂无学习内容", "去登录")))
        app.step("click tvLogin")
        assertEquals("PhoneLoginActivity", app.top().javaClass.simpleName)
    }

    /** Job 38: the public lives list shows the stand-in's lectures; a lecture's pull URL opens the live room. */
    @Test
    fun publicLive() {
        login()
        studyTab()
        app.step("click tvMorePub")
        app.settle(1500)
        assertEquals(listOf("会计入门公开课", "陈老师", "简历写作技巧", "李老师"), app.texts())
        app.step("click wcContent")
        app.settle(1500)
        assertEquals("QNLiveActivity", app.top().javaClass.simpleName)
        assertTrue(app.texts().containsAll(listOf("详情", "互动")))
    }
}
