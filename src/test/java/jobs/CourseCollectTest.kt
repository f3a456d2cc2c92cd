/*
 * Runs collect, uncollect and SMS-login scenarios under Robolectric against a BackendServer that
 * is started fresh before each test and stopped after it. Most tests call the view models directly
 * and spin in TestBackend.await until a callback sets a flag. The last test instead drives the
 * collect screen through the AppDriver and reads the LiveData behind its list. Calls that need a
 * user run after TestBackend.login.
 */
package jobs

import backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.AppDriver
import ui.course_collect.CourseCollectActivity
import ui.course_collect.CourseCollectViewModel
import ui.course_detail.CourseDetailViewModel
import ui.input_code.InputCodeViewModel
import user.HyUserUtil

/**
 * Jobs 3 and 27 through the app's view models and http code against the backend stand-in: a login
 * by SMS code, a course collected and then read back in the paged collect list, and removed.
 */
@RunWith(RobolectricTestRunner::class)
class CourseCollectTest {
    /**
     * Lateinit and reassigned when a test restarts the server with an edited seed, so tearDown
     * stops whichever server is current.
     */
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

    /**
     * A fresh view model loads the list once; both the success and failure callbacks end the wait,
     * and the `!!` then fails the test if no list was stored.
     */
    private fun collectedNames(): List<String?> {
        val list = CourseCollectViewModel()
        var done = false
        list.getCourseCollectListInfo({ done = true }, { done = true }, {})
        TestBackend.await { done }
        return list.contentLivaData.value!!.map { it.courseName }
    }

    @Test
    fun wrongSmsCodeFails() {
        val result = mutableListOf<String>()
        // The test expects "000000" to be refused: exactly one "fail" callback, and afterwards no
        // logged-in user.
        InputCodeViewModel().login(TestBackend.PHONE, "000000", { result.add("in") }, { result.add("fail") })
        TestBackend.await { result.isNotEmpty() }
        assertEquals(listOf("fail"), result)
        assertTrue(!HyUserUtil.get().isLogin())
    }

    @Test
    fun collectReadBackAndRemove() {
        TestBackend.login()
        val detail = CourseDetailViewModel()
        var ok = false
        detail.courseCollect(102, { ok = true }, {})
        TestBackend.await { ok }
        assertTrue(collectedNames().contains("Python 入门到实践"))
        // Reset so the next wait is for the cancel, not satisfied by the earlier collect.
        ok = false
        detail.cancelCourseCollect(102, { ok = true }, {})
        TestBackend.await { ok }
        assertTrue(!collectedNames().contains("Python 入门到实践"))
    }

    /** Job 27: after a course is removed from a full first page, the list still holds every other collected course. */
    @Test
    fun removeFromAFullPageSkipsNoCourse() {
        server.stop()
        // Adds 16 copies of the first seeded course with ids 301 to 316 and names 收藏课1 to 收藏课16,
        // more than one full page.
        server = TestBackend.start { seed ->
            val courses = seed.getAsJsonArray("courses")
            val first = courses[0].asJsonObject
            for (i in 1..16) courses.add(first.deepCopy().apply { addProperty("courseId", 300 + i); addProperty("courseName", "收藏课$i") })
        }
        TestBackend.login()
        val detail = CourseDetailViewModel()
        var collected = 0
        // Each success bumps the counter, so the wait ends only when all 16 collects have
        // answered.
        for (i in 1..16) detail.courseCollect(300 + i, { collected++ }, {})
        TestBackend.await { collected == 16 }
        app.open(android.content.Intent(RuntimeEnvironment.getApplication(), CourseCollectActivity::class.java))
        app.settle(1500)
        val list = (app.top() as CourseCollectActivity).getMViewModel().contentLivaData
        // The first row's course is the one long-clicked and deleted.
        val removed = list.value!!.first().courseName!!
        app.step("long-click $removed")
        app.step("click 删除")
        app.settle(1500)
        val names = list.value!!.map { it.courseName }
        // The other 15 names must all remain and the removed one must be gone; the list is printed
        // if the check fails.
        assertTrue(names.toString(), names.containsAll((1..16).map { "收藏课$it" } - removed) && removed !in names)
    }
}
