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

    /** Past the agreement and the guide to the study tab. */
    private fun studyTab() {
        TestBackend.toMain(app, 800)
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
        TestBackend.login()
        studyTab()
        val top = app.texts()
        listOf("学习计划", "初级会计 第1讲", "时间：09:00-10:30", "管理学原理 第1讲", "零基础学会计", "考前冲刺直播课")
            .forEach { assertTrue("$it in $top", top.contains(it)) }
        assertEquals(7, top.count { it in listOf("一", "二", "三", "四", "五", "六", "日") })
        scrollTo(-1)
        val end = app.texts()
        assertTrue("$end", end.containsAll(listOf("初级会计职称精讲班", "共3课时", "管理学原理", "共1课时")))
        // a row that showed a course live now and is bound to an upcoming one loses the live colour and animation
        val list = app.top().findViewById<androidx.recyclerview.widget.RecyclerView>(
            app.top().resources.getIdentifier("rv_list", "id", "com.briteria.education"))
        val courses = list.adapter as ui.new_study_center.NewStudyCenterAdapter
        val at = courses.data.indexOfFirst { it.course?.courseName == "管理学原理" } + courses.headerLayoutCount
        val row = list.findViewHolderForAdapterPosition(at) as com.chad.library.adapter.base.BaseViewHolder
        val course = courses.data[at - courses.headerLayoutCount].course!!
        val plain = row.getView<android.widget.TextView>(com.briteria.main.R.id.tvStudy).currentTextColor
        course.type = 1
        course.periodStatus = 2
        courses.onBindViewHolder(row, at)
        app.settle(500)
        course.periodStatus = 1
        courses.onBindViewHolder(row, at)
        assertEquals(plain, row.getView<android.widget.TextView>(com.briteria.main.R.id.tvStudy).currentTextColor)
        assertEquals(null, row.getView<android.widget.ImageView>(com.briteria.main.R.id.ivLive).drawable)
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

    /** Job 32: logged out, then in again on another screen, the study tab shows today's plan again with its one "展开" footer. */
    @Test
    fun planAfterLoggingInAgain() {
        // A third lesson today: the plan shows two of them and the "展开" footer.
        server.stop()
        server = TestBackend.start { seed -> seed.getAsJsonArray("studyPeriods").add(com.google.gson.JsonParser.parseString(
            """{"sid": 1, "courseId": 103, "periodName": "初级会计 第2讲", "dayOffset": 0, "startClock": "14:00", "endClock": "15:30"}""")) }
        TestBackend.login()
        studyTab()
        assertTrue(app.texts().contains("展开"))
        app.step("tab 4")
        app.step("click ivSetting")
        app.step("click tvExitLogin")
        app.settle(1000)
        // The circle's like asks for a login; the plan reloads behind the circle, which the login returns to.
        app.open(android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), ui.circle.CircleActivity::class.java))
        app.settle(1500)
        app.step("click tvLike")
        app.step("click checkBox")
        app.step("click loginBtn")
        app.step("type etPhone ${TestBackend.PHONE}")
        app.step("click getCodeBtn")
        app.settle(1000)
        val boxes = app.views(app.find("verifyCodeView")).filterIsInstance<android.widget.EditText>()
        TestBackend.SMS_CODE.forEachIndexed { i, digit -> boxes[i].setText(digit.toString()) }
        app.settle(1500)
        // The circle's back arrow (its tool bar's only button) returns to the main screen.
        app.views(app.top().window.decorView).filterIsInstance<android.widget.ImageButton>().first().performClick()
        app.settle(500)
        app.step("tab 1")
        app.settle(500)
        val texts = app.texts()
        assertTrue("$texts", texts.containsAll(listOf("初级会计 第1讲", "初级会计 第2讲")))
        assertEquals(1, texts.count { it == "展开" })
    }

    /** Job 38: the public lives list shows the stand-in's lectures; a lecture's pull URL opens the live room and plays. */
    @Test
    fun publicLive() {
        TestBackend.login()
        studyTab()
        app.step("click tvMorePub")
        app.settle(1500)
        assertEquals(listOf("会计入门公开课", "陈老师", "简历写作技巧", "李老师"), app.texts())
        app.step("click wcContent")
        app.settle(1500)
        val live = app.top()
        assertEquals("QNLiveActivity", live.javaClass.simpleName)
        assertTrue(app.texts().containsAll(listOf("详情", "互动")))
        // The stream plays: the player reports playing and the loading cover is gone with the first frame.
        val player = live.javaClass.getDeclaredField("mRTPlayer").apply { isAccessible = true }.get(live) as com.qiniu.droid.rtplayer.QNRTPlayer
        assertTrue(player.isPlaying)
        assertEquals(android.view.View.GONE, live.findViewById<android.view.View>(live.resources.getIdentifier("loadingView", "id", live.packageName)).visibility)
    }

    /** Job 38: with the server gone, the public lives list tells the failure. */
    @Test
    fun publicLivesTellAFailedRequest() {
        val lives = ui.public_course_list.PublicCourseViewModel()
        TestBackend.await { lives.dataLiveData.value!!.isNotEmpty() }
        server.stop()
        lives.getListInfo()
        TestBackend.await { app.toast() != null }
        assertTrue(app.toast() != null)
    }

    /** Taps the day [offset] days from today in the study plan's month grid, turning to its month first. */
    private fun tapDay(offset: Int) {
        val day = java.util.Calendar.getInstance().apply { add(java.util.Calendar.DAY_OF_MONTH, offset) }
        val shown = app.top().findViewById<android.widget.TextView>(
            app.top().resources.getIdentifier("yearMonthTv", "id", "com.briteria.education")).text.toString()
        if (shown != "${day.get(java.util.Calendar.YEAR)}.${day.get(java.util.Calendar.MONTH) + 1}") {
            app.settle(600)
            app.step("click rightBtn")
        }
        val pager = app.top().findViewById<com.haibin.calendarview.CalendarView>(
            app.top().resources.getIdentifier("calendarView", "id", "com.briteria.education")).getmMonthPager()
        val month = (0 until pager.childCount).map { pager.getChildAt(it) }.first { v -> v.left == pager.scrollX }
        val first = (day.clone() as java.util.Calendar).apply { set(java.util.Calendar.DAY_OF_MONTH, 1) }
        val cell = first.get(java.util.Calendar.DAY_OF_WEEK) - 1 + day.get(java.util.Calendar.DAY_OF_MONTH) - 1
        val x = (cell % 7 + 0.5f) * month.width / 7f
        val y = (cell / 7 + 0.5f) * month.height / 6f
        month.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, x, y, 0))
        app.settle(1500)
    }

    /** Job 34: the study plan calendar shows today's lessons; picking another day shows that day's, whose lesson plays, or that it has none. */
    @Test
    fun studyPlan() {
        TestBackend.login()
        studyTab()
        app.step("click tvMoreTask")
        app.settle(1500)
        assertEquals("StudyPlanActivity", app.top().javaClass.simpleName)
        assertTrue(app.texts().containsAll(listOf("初级会计 第1讲", "09:00")))
        // The seed's third lesson is two days on, none three days on: tap those days in the month grid.
        tapDay(2)
        val texts = app.texts()
        assertTrue("$texts", texts.contains("管理学原理 第2讲") && texts.contains("暂未开始") && !texts.contains("已结束"))
        assertTrue("$texts", !texts.contains("初级会计 第1讲"))
        // A lesson of the picked day opens its course in the player.
        app.step("click llContent")
        app.settle(1500)
        assertEquals("PolyvPlayerActivity", app.top().javaClass.simpleName)
        assertTrue(app.texts().toString(), app.texts().contains("管理的含义"))
        app.step("back")
        tapDay(3)
        assertTrue(app.texts().contains("当日暂无学习计划"))
    }
}
