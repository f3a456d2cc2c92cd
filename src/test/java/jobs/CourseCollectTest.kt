package jobs

import backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = TestBackend.start()
    }

    @After
    fun tearDown() = server.stop()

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
        ok = false
        detail.cancelCourseCollect(102, { ok = true }, {})
        TestBackend.await { ok }
        assertTrue(!collectedNames().contains("Python 入门到实践"))
    }
}
