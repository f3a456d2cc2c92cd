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
import util.ActionUtil

/** Jobs 68-72: the school and major screens that the server's route keys open. */
@RunWith(RobolectricTestRunner::class)
class SchoolTest {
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

    /** A server route (banner, message, push) as the app follows it. */
    private fun route(key: String) {
        ActionUtil.dealJumpUrl(app.top(), key, 1)
        app.settle(1500)
    }

    private fun shows(vararg marks: String) = marks.forEach { assertTrue("$it: ${app.texts()}", app.texts().contains(it)) }

    /** Job 70: the majors library lists the seed's majors with their levels. */
    @Test
    fun majors() {
        TestBackend.toMain(app)
        route("nspecialtyList")
        assertEquals("ui.major_list_1.MajorListActivity1", app.top().javaClass.name)
        shows("会计学", "专升本", "工商管理", "高起专")
    }

    /** Job 71: the combined library shows schools and majors together. */
    @Test
    fun schoolsAndMajors() {
        TestBackend.toMain(app)
        route("schoolSpecialList")
        shows("院校", "专业", "北方理工学院", "江南财经学院", "会计学", "工商管理")
        // A major opens its page.
        app.step("swipe")
        app.step("click 工商管理")
        app.settle(1000)
        assertEquals("ui.web.WebViewActivity", app.top().javaClass.name)
        assertTrue(app.top().intent.getStringExtra(contants.Constants.Key.URL)!!.endsWith("/h5/major/2"))
    }

    /** Job 72: a logged-in user's "my majors" icon opens the models, levels, partner schools and course cards. */
    @Test
    fun myMajors() {
        val result = mutableListOf<String>()
        val codes = InputCodeViewModel()
        codes.getCode(TestBackend.PHONE, { result.add("sent") }, { result.add("fail:$it") })
        TestBackend.await { result.isNotEmpty() }
        codes.login(TestBackend.PHONE, TestBackend.SMS_CODE, { result.add("in") }, { result.add("fail:$it") })
        TestBackend.await { result.size > 1 }
        TestBackend.toMain(app)
        app.step("click 我的专业")
        app.settle(1500)
        assertEquals("ui.home_more.HomeMoreActivity", app.top().javaClass.name)
        shows("成人高考", "自学考试", "专升本", "北方理工学院")
        // The other model's first level lists course cards.
        app.step("click 自学考试")
        app.settle(1500)
        shows("自考专升本 会计学精讲")
    }

    /** Job 68: the schools library lists the seed's schools with their levels. */
    @Test
    fun schools() {
        TestBackend.toMain(app)
        route("nschoolList")
        assertEquals("ui.school_list.SchoolListActivity", app.top().javaClass.name)
        shows("北方理工学院", "示范大学", "江南财经学院", "高起本")
        // 类型 and 层次 drop down their options.
        app.step("click cvSort")
        shows("成人高考", "自学考试")
        // The screen ignores a second click within half a second of the last.
        app.settle(600)
        app.step("click cvLevel")
        shows("高起专", "专升本", "高起本")
        assertTrue(!app.texts().contains("北方理工学院"))
    }

    /** Job 69: a school's route opens its detail with its majors. */
    @Test
    fun schoolDetail() {
        TestBackend.toMain(app)
        route("nschoolDetail?id=1")
        assertEquals("ui.school_major.SchoolMajorActivity", app.top().javaClass.name)
        shows("北方理工学院", "北方理工学院是一所示范性高校。", "会计学")
        assertTrue(!app.texts().contains("工商管理"))
    }

    /** Jobs 68 and 69: a next page that fails (the server is gone) is asked again by the next load instead of being skipped. */
    @Test
    fun failedPageIsAskedAgain() {
        val schools = ui.schoole_special_list.school.SchoolViewModel()
        val majors = ui.major_list.MajorListViewModel()
        val more = ui.home_more.HomeMoreViewModel()
        server.stop()
        val failed = mutableListOf<String>()
        schools.loadData()
        schools.search({}, { failed.add("schools") })
        majors.loadData()
        majors.getSchoolSpecialty(1, {}, { failed.add("majors") })
        more.loadData()
        more.getSearchResult({}, { failed.add("more") })
        TestBackend.await { failed.size == 3 }
        schools.loadData()
        majors.loadData()
        more.loadData()
        assertEquals(listOf(2, 2, 2), listOf(schools.pageLiveData.value, majors.pageLiveData.value, more.pageLiveData.value))
    }
}
