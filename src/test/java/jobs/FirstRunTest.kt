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

/** Job 1: the first run shows the user agreement, then the guide, then the main screen's five tabs. */
@RunWith(RobolectricTestRunner::class)
class FirstRunTest {
    private val server = BackendServer.start("stubs/backend/sample-seed.json", 0)
    private val app = AppDriver()

    @Before
    fun setUp() {
        System.setProperty("app.baseUrl", server.baseUrl())
    }

    @After
    fun tearDown() {
        app.close()
        server.stop()
    }

    @Test
    fun agreementGuideAndTabs() {
        TestBackend.firstRun()
        app.launch()
        assertTrue(app.texts(app.dialog()!!.window!!.decorView).isNotEmpty())
        app.step("click agreeBtn")
        assertEquals("ui.guide.GuideActivity", app.top().javaClass.name)
        app.step("swipe")
        app.step("swipe")
        app.step("click tvStart")
        assertEquals("ui.main.MainActivity", app.top().javaClass.name)
        // Each tab shows its own screen: home with the seed's live courses, the study centre and
        // the question bank asking for a login, employment with the seed's job fairs, Mine.
        val marks = listOf("精选直播", "学习中心", "登录后即可开始练习", "2024春季校园招聘会", "暂无相关数据")
        marks.forEachIndexed { tab, mark ->
            app.settle(1500)
            app.step("tab $tab")
            assertTrue("tab $tab: ${app.texts()}", app.texts().contains(mark))
            marks.filter { it != mark }.forEach { other -> assertTrue(!app.texts().contains(other)) }
        }
    }
}
