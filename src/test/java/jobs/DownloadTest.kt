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
import util.ActionUtil
import zlc.season.rxdownload4.manager.currentStatus

/** Jobs 36, 39, 40: courseware PDFs and lesson downloads against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class DownloadTest {
    private lateinit var server: BackendServer
    private val app = AppDriver()

    @Before
    fun setUp() {
        server = TestBackend.start()
        // The preference singleton outlives one test's application: downloads over mobile data start off.
        util.SharePreferenceUtil.getInstance().setValue(contants.Constants.Key.ALLOW_4G_DOWNLOAD, false)
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    @After
    fun tearDown() {
        app.close()
        server.stop()
    }

    /** Logged in, past the start to the main screen. */
    private fun start() {
        TestBackend.login()
        TestBackend.toMain(app, 800)
    }

    /** From the main screen into the player of an enrolled course. */
    private fun player(courseId: Int) {
        start()
        ActionUtil.getCourseDetailByCourseId(app.top(), courseId)
        app.settle(2000)
        assertEquals("PolyvPlayerActivity", app.top().javaClass.simpleName)
    }

    private fun <T : android.view.View> view(name: String): T =
        app.top().findViewById(app.top().resources.getIdentifier(name, "id", "com.briteria.education"))

    /** Job 36: the player's courseware tab lists the course's PDFs; one opens from the stand-in and pages. */
    @Test
    fun courseware() {
        player(103)
        app.step("click 课件")
        app.settle(1000)
        assertTrue(app.texts().containsAll(listOf("第一章讲义.pdf", "第二章讲义.pdf")))
        app.step("click 第二章讲义.pdf")
        app.settle(2000)
        assertEquals("PdfViewActivity", app.top().javaClass.simpleName)
        val pager = view<androidx.viewpager.widget.ViewPager>("pdfViewPager")
        assertEquals(2, pager.adapter!!.count)
        app.step("swipe")
        assertEquals(1, pager.currentItem)
    }

    /** The player's download button (in the player's controller, shown in full screen). */
    private fun downloadButton() {
        app.settle(600)
        check(view<android.view.View>("iv_downLoad").performClick())
        app.settle(1000)
    }

    /** The texts of the download manager once its 2 s status poll (and a row's 2 s status catch-up) has run. */
    private fun managerTexts(): List<String> {
        app.settle(2500)
        return app.texts()
    }

    /** The stand-in's URL of a lesson video, as the player hands it to the download page. */
    private fun videoUrl(videoId: Int) = server.baseUrl().removeSuffix("/api") + "/files/video-$videoId.mp4"

    /** Clicks the row part [id] that holds [text]. */
    private fun clickRow(id: String, text: String) {
        val shown = app.top().window.decorView.let { root ->
            generateSequence(listOf(root)) { level -> level.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.ifEmpty { null } }.flatten()
        }
        val label = shown.first { it is android.widget.TextView && it.isShown && it.text.toString() == text }
        val row = generateSequence(label) { it.parent as? android.view.View }.first { it.id == app.top().resources.getIdentifier(id, "id", "com.briteria.education") }
        app.settle(600)
        check(row.performClick())
        app.settle(1000)
    }

    /** Job 39: a refused storage permission is told; on mobile data the 4G setting is asked first; then picked lessons download from the stand-in with progress. */
    @Test
    fun downloadLessons() {
        player(103)
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).denyPermissions(
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE)
        downloadButton()
        app.step("permissions deny")
        assertEquals("您必须授权存储权限才能下载", app.toast())
        downloadButton()
        app.step("permissions grant")
        assertTrue(app.texts().contains("您正在使用非wifi网络下载，会产生额外流量"))
        app.step("click 去设置")
        assertEquals("SettingActivity", app.top().javaClass.simpleName)
        app.step("click downloadBtn")
        app.step("back")
        downloadButton()
        assertEquals("VideoDownloadActivity", app.top().javaClass.simpleName)
        val lessons = app.texts()
        // Course 103's three lessons under their chapters, in the order their video details came back.
        assertTrue("$lessons", lessons.contains("1.00 MB") && lessons.count { it in listOf("1.1 会计概念", "1.2 会计循环", "2.1 货币资金") } >= 2)
        app.step("click tvSelectAll")
        assertEquals("下载(3)", view<android.widget.TextView>("tvDownload").text.toString())
        app.settle(600)
        app.step("click tvDownload")
        app.settle(1500)
        assertEquals("DownloadManagerActivity", app.top().javaClass.simpleName)
        val running = managerTexts()
        assertTrue("$running", running.contains("暂停") && running.any { it.endsWith("/1.00 MB") })
        TestBackend.await { listOf(1004, 1005, 1006).all { util.videoIsDownload(videoUrl(it)) } }
        val done = managerTexts()
        assertTrue("$done", done.count { it == "观看" } >= 2 && !done.contains("暂停") && done.contains("大小：1.00 MB"))
    }

    /** Job 40: from Mine, a paused lesson download resumes, pauses and resumes again, plays offline when finished, and is deleted. */
    @Test
    fun manageDownloads() {
        val url = videoUrl(1010)
        // A download of course 107's lesson, started from its download page and paused by the user.
        val lesson = model.VideoDownloadDetail("管理的含义", 1048576, url, "mp4_fluent").apply {
            courseId = 107; courseName = "管理学原理"; courseStatus = "点播"
        }
        val status = { util.createTaskManager(zlc.season.rxdownload4.downloader.task.Task(url)).currentStatus() }
        lesson.action()
        util.SharePreferenceUtil.getInstance().setValue("videoUrl$url", true)
        TestBackend.await { status() is zlc.season.rxdownload4.manager.Downloading }
        lesson.action()
        TestBackend.await { status() is zlc.season.rxdownload4.manager.Paused }
        start()
        app.step("tab 4")
        app.settle(600)
        app.step("click tvDownload")
        app.settle(1000)
        val mine = app.texts()
        assertTrue("${app.top().javaClass.simpleName} $mine", mine.containsAll(listOf("管理学原理", "已下载0课时")) && mine.count { it == "管理学原理" } == 1)
        clickRow("itemLayout", "管理学原理")
        val paused = app.texts()
        assertTrue("$paused", paused.containsAll(listOf("管理的含义", "继续")))
        app.step("click tvStatus")
        assertTrue(managerTexts().contains("暂停"))
        app.step("click tvStatus")
        val stopped = managerTexts()
        assertTrue("$stopped", stopped.contains("继续"))
        assertEquals(stopped, managerTexts())
        app.step("click tvStatus")
        TestBackend.await { util.videoIsDownload(url) }
        assertTrue(managerTexts().containsAll(listOf("大小：1.00 MB", "观看")))
        // The finished lesson plays in the player from its downloaded file.
        app.step("click rlContent")
        app.settle(1500)
        assertEquals("PolyvPlayerActivity", app.top().javaClass.simpleName)
        assertEquals(util.getDownloadVideo(url), view<com.easefun.polyvsdk.video.PolyvVideoView>("videoView").currentPlayPath)
        app.step("back")
        app.settle(1000)
        assertEquals("MyDownloadsActivity", app.top().javaClass.simpleName)
        assertTrue(app.texts().contains("已下载1课时"))
        clickRow("itemLayout", "管理学原理")
        app.step("click ivDelete")
        app.settle(600)
        app.step("click ivImage")
        app.settle(600)
        app.step("click tvDelete")
        app.settle(1000)
        assertTrue(app.texts().contains("暂无数据"))
        assertTrue(!util.videoIsDownload(url))
    }
}
