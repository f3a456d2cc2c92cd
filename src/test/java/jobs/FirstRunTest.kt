package jobs

import androidx.fragment.app.FragmentActivity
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
        app.launch()
        assertTrue(app.texts(app.dialog()!!.window!!.decorView).isNotEmpty())
        app.click("agreeBtn")
        assertEquals("ui.guide.GuideActivity", app.top().javaClass.name)
        app.step("swipe")
        app.step("swipe")
        app.click("tvStart")
        app.settle(1000)
        val main = app.top() as FragmentActivity
        assertEquals("ui.main.MainActivity", main.javaClass.name)
        val shown = (0..4).map { tab ->
            app.step("tab $tab")
            main.supportFragmentManager.fragments.single { it.isVisible }.javaClass.simpleName
        }
        assertEquals(listOf("NewHomeFragment2_3", "NewStudyCenterFragment", "QuestionBankFragment",
            "EmploymentFragment", "MineFragment"), shown)
    }
}
