package jobs

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import org.robolectric.Shadows.shadowOf
import android.view.View
import android.widget.EditText
import android.widget.TextView
import backend.BackendServer
import com.w4lle.library.NineGridlayout
import contants.Constants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import start.AppDriver
import ui.circle.CircleActivity
import java.io.File

/** Jobs 73-77: the community circle through its own screens against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class CircleTest {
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

    /** Opens the circle as the home's "more", hot and new entries do (tab 0, 1, 2). */
    private fun openCircle(position: Int): CircleActivity {
        app.open(Intent(RuntimeEnvironment.getApplication(), CircleActivity::class.java)
            .putExtra(Constants.Key.CIRCLET_DETAIL_POSITION, position))
        app.settle(1500)
        return app.top() as CircleActivity
    }

    private fun pager(circle: CircleActivity) =
        app.views(circle.window.decorView).filterIsInstance<androidx.viewpager.widget.ViewPager>().first()

    /** The page of the tab now selected. */
    private fun page(circle: CircleActivity): View = circle.fragments[pager(circle).currentItem].view!!

    private fun byId(root: View, name: String): View {
        val id = root.resources.getIdentifier(name, "id", "com.briteria.education")
        return app.views(root).first { it.id == id && it.isShown }
    }

    private fun clickIn(root: View, name: String) {
        byId(root, name).performClick()
        app.settle(800)
    }

    @Test
    fun job73FeedByCategoryAndPhotos() {
        // The home's "hot" entry opens the circle on its second tab.
        val hot = openCircle(1)
        assertEquals(1, pager(hot).currentItem)
        val texts = app.texts(page(hot))
        assertTrue(texts.toString(), texts.contains("今天去星辰科技面试会计岗，分享一下面试题。"))
        assertFalse(texts.contains("每天两小时，坚持三个月，分享我的备考计划。"))
        app.step("click 学习交流")
        app.settle(1000)
        val study = app.texts(page(hot))
        assertTrue(study.contains("每天两小时，坚持三个月，分享我的备考计划。"))
        assertTrue(study.contains("你更喜欢什么时候学习？"))
        val grid = app.views(page(hot)).filterIsInstance<NineGridlayout>().first { it.isShown }
        grid.getChildAt(1).performClick()
        app.settle(800)
        assertEquals("ui.photoview.PhotoviewActivity", app.top().javaClass.name)
        assertTrue(app.top().intent.getStringExtra(Constants.Key.PHOTOVIEW_IMAGE_PATH)!!.contains("post-1-b.png"))
        assertEquals(1, app.top().intent.getIntExtra(Constants.Key.PHOTOVIEW_CURRENT_POSITION, -1))
        // the pages that the system re-creates (a turn of the phone) keep their categories
        val screen = org.robolectric.Robolectric.buildActivity(CircleActivity::class.java, hot.intent).setup()
        app.settle(1500)
        val categories = { screen.get().supportFragmentManager.fragments.filterIsInstance<ui.circle_home.article.ArticleFragment>().map { it.mCategoryId } }
        val shown = categories()
        screen.recreate()
        app.settle(1500)
        assertEquals(shown, categories())
        screen.pause().stop().destroy()
    }

    @Test
    fun job74LikeAndFollowShowAfterReload() {
        TestBackend.login()
        // Tab 1 holds the post of 张同学, whom the seed's user does not follow yet.
        val circle = openCircle(1)
        val likes = (byId(page(circle), "tvLike") as TextView).text.toString().toInt()
        assertTrue(app.texts(page(circle)).contains("+关注"))
        clickIn(page(circle), "tvLike")
        clickIn(page(circle), "tvAttention")
        app.close()
        val again = openCircle(1)
        assertEquals("${likes + 1}", (byId(page(again), "tvLike") as TextView).text.toString())
        assertFalse(app.texts(page(again)).contains("+关注"))
    }

    /** A tall phone: the post's header leaves the comment list no room on the default 470 dp screen. */
    @Test
    @Config(qualifiers = "h900dp")
    fun job75ReadAndComment() {
        TestBackend.login()
        val circle = openCircle(0)
        clickIn(page(circle), "llDetail")
        assertEquals("ui.circle_detail.CircleDetailActivity", app.top().javaClass.name)
        assertTrue(app.texts().contains("初级会计备考经验"))
        assertTrue(app.texts().contains("最新评论（5）"))
        app.step("click commentBtn")
        app.step("type et_comment 写得真好")
        app.step("click flSend")
        app.settle(800)
        // The new comment heads the detail's list; the first comment's thread holds four replies.
        val texts = app.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("最新评论（6）", "学员小王", "写得真好", "查看全部4条回复>")))
        // The list is loaded again in place (each comment once), the bar counts it; a like on the new comment counts from its own state.
        val detail = app.top() as ui.circle_detail.CircleDetailActivity
        val ids = detail.mViewModel.dataLiveData.value!!.map { it.commentId }
        assertEquals(ids.distinct(), ids)
        val bar = app.find("commentBtn").parent as android.view.ViewGroup
        assertEquals("6", bar.findViewById<TextView>(com.briteria.main.R.id.tvComment).text.toString())
        fun newCommentLike() = app.views(detail.findViewById(com.briteria.main.R.id.rv_list)).filter { it.parent is androidx.recyclerview.widget.RecyclerView }
            .first { row -> app.views(row).any { it is TextView && it.text.toString() == "写得真好" } }
            .let { row -> app.views(row).first { it.id == com.briteria.main.R.id.tvLike } as TextView }
        newCommentLike().performClick()
        app.settle(800)
        assertEquals("1", newCommentLike().text.toString())
        app.step("click 查看全部4条回复>")
        app.settle(800)
        assertEquals("ui.comment_detail.CircleCommentDetailActivity", app.top().javaClass.name)
        assertTrue(app.texts().containsAll(listOf("收藏了，谢谢分享！", "全部回复", "回复@张同学:加油！", "回复@李老师:好的，我会坚持的。")))
        app.step("back")
        val grid = app.views(app.top().window.decorView).filterIsInstance<NineGridlayout>().first { it.isShown }
        grid.getChildAt(0).performClick()
        app.settle(800)
        assertEquals("ui.photoview.PhotoviewActivity", app.top().javaClass.name)
    }

    @Test
    fun job77VotesAndVoteComments() {
        TestBackend.login()
        val circle = openCircle(0)
        clickIn(page(circle), "rlRedTeam")
        assertTrue(app.texts(page(circle)).contains("11人已参与"))
        circle.fragments[0].getRecyclerView()!!.scrollToPosition(2)
        app.settle(500)
        app.views(page(circle)).first { it is TextView && it.text == "初级会计" }.let { if (!it.performClick()) (it.parent as View).performClick() }
        app.views(page(circle)).first { it is TextView && it.text == "教师资格证" }.let { if (!it.performClick()) (it.parent as View).performClick() }
        clickIn(page(circle), "tvVote")
        assertTrue(app.texts(page(circle)).contains("6人已参与"))
        // the same row bound again to a poll not voted on shows its vote button again
        val feed = circle.fragments[0].getRecyclerView()!!
        val articles = feed.adapter as ui.circle_home.article.ArticleAdapter
        val poll = articles.data.indexOfFirst { it.voteFlowVo?.type == 2 }
        val row = feed.findViewHolderForAdapterPosition(poll) as com.chad.library.adapter.base.BaseViewHolder
        articles.data[poll].voteFlowVo = articles.data[poll].voteFlowVo!!.copy(isParticipation = 0)
        articles.onBindViewHolder(row, poll)
        assertEquals(View.VISIBLE, row.getView<View>(com.briteria.main.R.id.tvVote).visibility)
        circle.fragments[0].getRecyclerView()!!.scrollToPosition(0)
        app.settle(500)
        clickIn(page(circle), "llSingleVote")
        app.step("click commentBtn")
        app.step("type et_comment 我也选早上")
        app.step("click flSend")
        app.settle(800)
        assertTrue(app.texts().contains("我也选早上"))
        assertTrue(app.texts().contains("最新评论（2）"))
        // The newest comment (this user's) comes first; its like shows when the vote page opens again.
        app.step("click tvLike")
        app.step("back")
        clickIn(page(circle), "llSingleVote")
        val texts = app.texts()
        assertEquals("1", texts[texts.indexOf("我也选早上") - 1])
    }

    /** Job 77: a vote comment's replies page likes the comment once; logged out, its like opens the login screen. */
    @Test
    fun job77LikeOnVoteCommentDetail() {
        // Four replies to the seed's vote comment, so its row offers the page of all replies.
        server.stop()
        server = TestBackend.start { seed -> (1..4).forEach { seed.getAsJsonArray("comments").add(com.google.gson.JsonParser.parseString(
            """{"commentId": ${900 + it}, "voteId": 1, "parentId": 3, "uid": 3, "otherUid": 2, "content": "同意$it", "dateline": 1797387237050}""")) } }
        val circle = openCircle(0)
        clickIn(page(circle), "llSingleVote")
        app.step("click 查看全部4条回复>")
        val detail = app.top()
        assertEquals("ui.vote_comment_detail.VoteCommentDetailActivity", detail.javaClass.name)
        assertEquals("0", (app.find("tvLike") as TextView).text.toString())
        app.step("click ivLike")
        assertTrue(app.top().javaClass.name.startsWith("ui.login."))
        repeat(3) { if (app.top() !== detail) app.step("back") }
        TestBackend.login()
        app.settle(600)
        app.step("click ivLike")
        app.settle(800)
        assertEquals("1", (app.find("tvLike") as TextView).text.toString())
        assertEquals(com.briteria.main.R.drawable.view_like_selected,
            shadowOf((app.find("ivLike") as android.widget.ImageView).drawable).createdFromResId)
    }

    @Test
    fun job76PublishWithTopic() {
        TestBackend.login()
        openCircle(0)
        app.step("click ivPost")
        assertEquals("ui.publish_post.PublishPostActivity", app.top().javaClass.name)
        app.step("click tvRight")
        assertEquals("请输入正文", app.toast())
        // The topic: the list, then its search (the screen drops clicks within 500 ms of the last).
        app.settle(600)
        app.step("click llTopic")
        app.settle(1500)
        assertTrue(app.texts().containsAll(listOf("#备考打卡#", "#面试经验#")))
        app.step("click tvSearch")
        app.settle(300)
        app.step("type edSearch 面试")
        app.step("enter edSearch")
        app.settle(800)
        assertTrue(app.texts().contains("#面试经验#"))
        assertFalse(app.texts().contains("#备考打卡#"))
        app.step("click itemLayout")
        app.settle(500)
        val publish = app.top()
        assertEquals("ui.publish_post.PublishPostActivity", publish.javaClass.name)
        assertTrue(app.texts().contains("#面试经验#"))
        app.step("type etTitle 我的打卡")
        app.step("type etContent 今天学了三小时")
        assertEquals("4/50", (app.find("tvTitleCount") as TextView).text.toString())
        assertEquals("7/1000", (app.find("tvContentCount") as TextView).text.toString())
        // An image: the user allows the picker's permissions, the picker hands back one picked file.
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        app.settle(600)
        app.step("click ivImage")
        val photo = File(context.cacheDir, "picked.png")
        photo.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        app.step("pick ${photo.path}")
        assertEquals("1/9", (app.find("tvPicCount") as TextView).text.toString())
        app.settle(600)
        app.step("click tvRight")
        app.settle(1500)
        assertEquals("发布成功", app.toast())
        assertEquals("ui.circle.CircleActivity", app.top().javaClass.name)
        app.close()
        val again = openCircle(0)
        val texts = app.texts(page(again))
        assertEquals(listOf("学员小王", "今天学了三小时", "#面试经验#"), texts.take(3))
        // The new post (first in the list) shows the uploaded image.
        val first = again.fragments[0].getRecyclerView()!!.getChildAt(0)
        val grid = app.views(first).filterIsInstance<NineGridlayout>().single { it.isShown }
        assertEquals(1, grid.childCount)
        grid.getChildAt(0).performClick()
        app.settle(800)
        assertTrue(app.top().intent.getStringExtra(Constants.Key.PHOTOVIEW_IMAGE_PATH)!!.contains("/files/up-"))
    }

    /** Liking, following, voting and posting need a login: logged out, each opens the login screen. */
    @Test
    fun loggedOutActionsOpenLogin() {
        val circle = openCircle(0)
        for (target in listOf("tvLike", "tvAttention", "rlRedTeam")) {
            clickIn(page(circle), target)
            assertTrue(target, app.top().javaClass.name.startsWith("ui.login."))
            repeat(3) { if (app.top() !== circle) app.step("back") }
            assertTrue(app.top() === circle)
        }
        app.step("click ivPost")
        assertTrue(app.top().javaClass.name.startsWith("ui.login."))
    }

    /** Jobs 73 and 77: a vote's second page of comments follows the first without repeating it, on both kinds of vote; with the server gone, the feed, the comment list and the topics (job 76) report the failure. */
    @Test
    fun job77CommentPagesAndFailedLists() {
        server.stop()
        server = TestBackend.start { seed ->
            val comments = seed.getAsJsonArray("comments")
            for (vote in 1..2) for (i in 1..20) comments.add(com.google.gson.JsonParser.parseString(
                "{\"commentId\":${1000 + vote * 100 + i},\"voteId\":$vote,\"parentId\":0,\"uid\":2,\"otherUid\":0,\"content\":\"评论$vote-$i\",\"dateline\":${1797387237050L - i}}"))
        }
        val single = ui.single_vote.SingleVoteViewModel()
        val multiple = ui.multiple_vote.MultipleVoteViewModel()
        var pages = 0
        for (page in 1..2) {
            single.pageLiveData.setValue { page }
            multiple.pageLiveData.setValue { page }
            single.getVoteComment(1, false, { pages++ }, {})
            multiple.getVoteComment(2, false, { pages++ }, {})
            TestBackend.await { pages == page * 2 }
        }
        val singleIds = single.dataLiveData.value!!.map { it.commentId }
        val multipleIds = multiple.dataLiveData.value!!.map { it.commentId }
        assertEquals(listOf(21, 20), listOf(singleIds.size, multipleIds.size))
        assertEquals(listOf(21, 20), listOf(singleIds.toSet().size, multipleIds.toSet().size))
        val feed = ui.circle_home.article.ArticleViewModel()
        val topics = ui.mock_examination.CircleTopicViewModel()
        server.stop()
        val failed = mutableListOf<String>()
        feed.getArticleFlow(0, {}, { failed.add("feed") })
        multiple.getVoteComment(2, false, {}, { failed.add("comments") })
        topics.getCircleTopicListInfo({}, { failed.add("topics") }, { failed.add("topics done") })
        TestBackend.await { failed.size == 4 }
        assertEquals(listOf("comments", "feed", "topics", "topics done"), failed.sorted())
    }
}
