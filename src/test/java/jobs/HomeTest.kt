package jobs

import android.webkit.WebView
import backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.AppDriver
import util.ActionUtil

/** Jobs 18-22, 78 and 80: the home feed, province, search, clip, news, web page bridge and job posts. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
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

    private fun shows(vararg marks: String) = marks.forEach { assertTrue("$it: ${app.texts()}", app.texts().contains(it)) }

    /** Job 18: the home tab shows the seed's featured live, the hot circle post and its sections. */
    @Test
    fun homeFeed() {
        TestBackend.toMain(app)
        assertEquals("ui.main.MainActivity", app.top().javaClass.name)
        shows("北京", "会计入门公开课", "今天去星辰科技面试会计岗，分享一下面试题。", "免费课程", "推荐课程", "资讯")
    }

    /** Job 19: a province picked from the filtered list replaces the home's location. */
    @Test
    fun province() {
        TestBackend.toMain(app)
        app.step("click tvLocation")
        app.settle(1000)
        app.step("type edSearch 上海")
        app.step("click llContent")
        app.settle(1500)
        assertEquals("ui.main.MainActivity", app.top().javaClass.name)
        shows("上海")
    }

    /** Types a keyword into the search box and presses Enter, as the keyboard does. */
    private fun searchFor(word: String) {
        app.step("type edSearch $word")
        app.step("enter edSearch")
        app.settle(1500)
    }

    /** Job 20: a search finds the seed's school, a search with no hits shows the empty view, history is kept and cleared. */
    @Test
    fun search() {
        TestBackend.toMain(app)
        app.step("click tvSearch")
        assertEquals("ui.home_search.HomeSearchActivity", app.top().javaClass.name)
        searchFor("北方")
        shows("院校", "北方理工学院")
        searchFor("无此学校")
        shows("暂无搜索结果")
        app.step("click tvCancel")
        shows("历史搜索", "北方", "无此学校")
        // The screen ignores a second click within half a second of the last.
        app.settle(600)
        app.step("click ivDelete")
        shows("暂无数据")
        assertTrue(!app.texts().contains("北方"))
    }

    /** Job 21: the featured live's clip opens in the simple player with the home's video file. */
    @Test
    fun clip() {
        TestBackend.toMain(app)
        app.step("click ivCullingLive1")
        assertEquals("ui.simple_video_play.SimpleVideoPlayActivity", app.top().javaClass.name)
        assertTrue(app.top().intent.getStringExtra("VIDEO_URL")!!.endsWith("/files/live-1.mp4"))
    }

    /** Job 22: the home's news tab lists its category's news; the news centre lists the seed's hot news. */
    @Test
    fun news() {
        TestBackend.toMain(app)
        shows("会计专业就业前景分析")
        app.step("click tvMoreNews")
        app.settle(1500)
        shows("热门资讯", "2024年初级会计考试报名通知")
    }

    /** Job 78: a page opened by a web route can ask the pay status and jump to an app route. */
    @Test
    fun webPage() {
        TestBackend.toMain(app)
        ActionUtil.dealJumpUrl(app.top(), server.baseUrl() + "/h5/news/1", 2)
        app.settle(1000)
        assertEquals("ui.web.WebViewActivity", app.top().javaClass.name)
        val web = shadowOf(app.top().findViewById<WebView>(app.top().resources.getIdentifier("webView", "id", "com.briteria.education")))
        app.step("js RequestPayStatus")
        assertEquals("javascript:RequestPayStatus('0')", web.lastLoadedUrl)
        // a link to another host loads without the app's bridge; a link back to the page's host has it again
        val view = app.top().findViewById<WebView>(app.top().resources.getIdentifier("webView", "id", "com.briteria.education"))
        web.webViewClient.shouldOverrideUrlLoading(view, "https://outside.example/page")
        assertEquals(null, web.getJavascriptInterface("android"))
        web.webViewClient.shouldOverrideUrlLoading(view, server.baseUrl() + "/h5/news/2")
        app.step("js JumpAppUrl jobsLists")
        app.settle(1500)
        assertEquals("ui.post.PostActivity", app.top().javaClass.name)
        // a page that fails to load shows the retry view; a phone link on a phone without a dialer opens nothing
        web.webViewClient.onReceivedError(view, android.webkit.WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED", server.baseUrl() + "/h5/news/2")
        assertTrue(app.views(view).any { it is android.widget.TextView && it.text == "网页加载失败，点击重试" })
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).checkActivities(true)
        assertTrue(web.webViewClient.shouldOverrideUrlLoading(view, "tel:01000000000"))
    }

    /** Job 80: the old job-post column lists the seed's posts under their categories, in one page (the list's end shows on a phone's screen); a category and a search list their rows. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun posts() {
        TestBackend.toMain(app)
        ActionUtil.dealJumpUrl(app.top(), "jobsLists", 1)
        app.settle(1500)
        shows("全部", "招聘出纳", "财务助理", "人事专员")
        // The seed's posts fit one page: the list ends there instead of asking for page after page.
        app.settle(1500)
        assertEquals(1, (app.top() as ui.post.PostActivity).getMViewModel().pageLiveData.value)
        app.step("click tvTop")
        app.step("click 人力行政")
        app.settle(1500)
        shows("人事专员", "行政前台")
        assertTrue(!app.texts().contains("招聘出纳"))
        app.step("type etSearch 无此岗位")
        app.step("enter etSearch")
        app.settle(1500)
        shows("暂无数据")
        assertTrue(!app.texts().contains("人事专员"))
    }

    /** Job 20: a next page of found courses that fails (the server is gone) is asked again by the next load instead of being skipped. */
    @Test
    fun failedSearchPageIsAskedAgain() {
        val courses = ui.home_search.course.CourseViewModel()
        server.stop()
        var failed = false
        courses.loadData()
        courses.search("会计", {}, { failed = true })
        TestBackend.await { failed }
        courses.loadData()
        assertEquals(2, courses.pageLiveData.value)
    }
}
