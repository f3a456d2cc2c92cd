package jobs

import android.content.Intent
import backend.BackendServer
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import contants.Constants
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

/**
 * Job 79: a course, a job, a company, a job fair and a web page shared to WeChat through the share
 * dialog and the served WeChat SDK. WeChat is installed here as a package with WeChat's signature
 * (the one the SDK checks), so the SDK's request reaches it as the Activity start WeChat receives.
 */
@RunWith(RobolectricTestRunner::class)
class ShareTest {
    private lateinit var server: BackendServer
    private val app = AppDriver()
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = TestBackend.start()
        app.step("wechat present")
    }

    @After
    fun tearDown() {
        app.close()
        server.stop()
    }

    private fun open(screen: String, key: String, id: Int) {
        app.open(Intent().setClassName(context, screen).putExtra(key, id))
        app.settle(1500)
    }

    /** Taps a share item of the open dialog and reads the request the SDK handed to WeChat. */
    private fun shareTo(item: String): SendMessageToWX.Req {
        app.settle(600) // the dialog drops a click within 500 ms of the last
        app.find(item).performClick()
        // read before the driver follows the start: WeChat's Activity is not in this app
        val sent = shadowOf(context).nextStartedActivity
        assertEquals("com.tencent.mm", sent.component!!.packageName)
        return SendMessageToWX.Req(sent.extras)
    }

    @Test
    fun job79_shareCourseJobCompanyAndJobFair() {
        val entries = listOf(
            Triple("ui.course_detail.CourseDetailActivity", Constants.Key.COURSE_ID to 103, "初级会计职称精讲班" to "/h5/course/103"),
            Triple("ui.post_detail.PostDetailActivity", Constants.Key.JOB_ID to 1, "会计" to "/h5/job/1"),
            Triple("ui.company_detail.CompanyDetailActivity", Constants.Key.CROP_ID to 1, "星辰科技" to "/h5/corp/1"),
            Triple("ui.meet_detail.MeetDetailActivity", Constants.Key.MEET_ID to 1, "2024春季校园招聘会" to "/h5/meet/1"))
        entries.forEachIndexed { i, (screen, extra, expected) ->
            open(screen, extra.first, extra.second)
            app.step("click ivShare")
            // friend and moments by turns
            val req = shareTo(if (i % 2 == 0) "llWxFriend" else "llWxCircle")
            assertEquals(screen, expected.first, req.message.title)
            val url = (req.message.mediaObject as WXWebpageObject).webpageUrl
            assertTrue(url, url.endsWith(expected.second))
            assertEquals(if (i % 2 == 0) SendMessageToWX.Req.WXSceneSession else SendMessageToWX.Req.WXSceneTimeline, req.scene)
            assertTrue(app.dialog() == null)
        }
    }

    /** Without WeChat on the phone nothing is sent and the user is told. */
    @Test
    fun shareWithoutWeChatTellsTheUser() {
        app.step("wechat absent")
        open("ui.meet_detail.MeetDetailActivity", Constants.Key.MEET_ID, 1)
        app.step("click ivShare")
        app.step("wait 600")
        app.step("click llWxFriend")
        assertEquals(null, shadowOf(context).nextStartedActivity)
        assertEquals("您未安装微信或者当前安装微信版本过低，请升至最新版", app.toast())
    }

    /** Job 79 from a web page: the page's AddShareBtn (JS bridge) gives what the share button sends. */
    @Test
    fun job79_sharePageSetThroughJsBridge() {
        app.open(Intent().setClassName(context, "ui.web.WebViewActivity").putExtra(Constants.Key.URL, server.baseUrl() + "/h5/news/1"))
        app.step("js AddShareBtn {\"title\":\"报考指南\",\"shareUrl\":\"${server.baseUrl()}/h5/news/1\",\"des\":\"今年的报考安排\"}")
        app.step("click ivShare")
        val req = shareTo("llWxFriend")
        assertEquals("报考指南", req.message.title)
        assertEquals("今年的报考安排", req.message.description)
        assertEquals(server.baseUrl() + "/h5/news/1", (req.message.mediaObject as WXWebpageObject).webpageUrl)
    }
}
