package jobs

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import backend.BackendServer
import contants.Constants
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import model.HandleInResult
import model.QuestionInfoResp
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
import ui.answer_card.AnswerCardViewModel
import ui.job_training.JobTrainingViewModel
import ui.mock_examination.WrongRedoViewModel
import ui.question.QuestionActivity
import ui.question.QuestionViewModel
import ui.question_bank.QuestionBankViewModel
import ui.question_collection.QuestionCollectionViewModel
import ui.writing_record.WritingRecordViewModel
import java.util.concurrent.TimeUnit

/**
 * Jobs 41-48 (question bank and exams): the question-bank tab, the question, answer-card and result screens, and the screens' own view models
 * against the backend stand-in with the sample seed (specialty 会计学, papers 1-4, job-training paper 5-6).
 */
@RunWith(RobolectricTestRunner::class)
class ExamTest {
    private lateinit var server: BackendServer
    private val app = AppDriver()

    @Before
    fun setUp() {
        server = TestBackend.start()
        TestBackend.login()
    }

    @After
    fun tearDown() {
        app.close()
        server.stop()
        RxJavaPlugins.reset()
    }

    /** A paper as QuestionActivity loads it. */
    private fun paper(paperId: Int, isUnusual: Int = 0): QuestionInfoResp {
        val vm = QuestionViewModel()
        var fail: String? = null
        vm.getPaperById(paperId, isUnusual, { _, _, _, _, _, _, _, _ -> }, { fail = it ?: "fail" })
        TestBackend.await { vm.dataLiveData.value != null || fail != null }
        return vm.dataLiveData.value ?: error("paper $paperId: $fail")
    }

    /** Marks each question as the question widgets do when the user picks [answers] (by questionId). */
    private fun answer(resp: QuestionInfoResp, answers: Map<Int, String>) = resp.apply {
        questionList!!.forEach { q ->
            answers[q.questionId]?.let {
                q.stuAnswer = it
                q.isAnswer = true
                q.stuIsRight = if (it == q.trueAnswer) 1 else 0
            }
        }
    }

    /** Opens a paper on the question screen as the question bank's grid and the exam list do. */
    private fun openPaper(fromPage: Int, paperId: Int) {
        app.open(Intent(RuntimeEnvironment.getApplication(), QuestionActivity::class.java)
            .putExtra(Constants.Key.FROM_PAGE, fromPage).putExtra(Constants.Key.PAPER_ID, paperId))
        app.settle(1500)
    }

    /** Taps the option row that carries [text] (the row, not its label, takes the tap). */
    private fun pick(text: String) {
        var v: View? = app.views(app.top().window.decorView).first { it is TextView && it.isShown && it.text.toString() == text }
        while (v != null && !v.performClick()) v = v.parent as? View
        app.settle(700)
    }

    /** The overview the question-bank header shows: answered, accuracy, wrong count. */
    private fun overview(): List<Any?> {
        val vm = QuestionBankViewModel()
        vm.getQuestionHomePageInfo(1, 1)
        TestBackend.await { vm.headDataLiveData.value?.totalNum != null }
        val h = vm.headDataLiveData.value!!
        return listOf(h.totalNum, h.accuracy_2, h.wrongNum)
    }

    /** Hands in a type 1/2 paper from the answer card's view model. */
    private fun handIn12(resp: QuestionInfoResp) {
        var done = false
        AnswerCardViewModel().handInPaperType12(resp, { _, _, _ -> done = true }, { error("hand-in failed: $it") })
        TestBackend.await { done }
    }

    private fun handIn34(resp: QuestionInfoResp): HandleInResult {
        var result: HandleInResult? = null
        AnswerCardViewModel().handInPaperType34(resp, { r, _, _ -> result = r }, { error("hand-in failed: $it") })
        TestBackend.await { result != null }
        return result!!
    }

    @Test
    fun job41PickSpecialtyAndSeeOverview() {
        TestBackend.firstRun()
        app.launch()
        app.step("click agreeBtn")
        app.step("swipe")
        app.step("swipe")
        app.step("click tvStart")
        app.settle(1500)
        app.step("tab 2")
        app.settle(1000)
        app.step("click 设置专业")
        assertTrue(app.texts().containsAll(listOf("成人高考", "会计学", "工商管理")))
        app.step("click 会计学")
        app.settle(1000)
        val texts = app.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("会计学", "基础会计", "经济法", "做题数", "正确率", "错题数", "每日一练", "模拟考试")))
    }

    @Test
    fun job42DailyPracticeHandIn() {
        openPaper(1, 1)
        pick("核算与监督")
        pick("资产")
        pick("负债")
        app.step("click tvAnswer")
        assertTrue(app.texts().containsAll(listOf("答题卡", "单选题", "多选题", "判断题")))
        app.step("click tvHandIn")
        // The judgement question is left open: the card asks first.
        assertEquals(listOf("您还有未完成的题目，是否交卷？", "取消", "确认"), app.texts())
        app.step("click 确认")
        app.settle(1500)
        assertEquals("ui.test_result.TestResultActivity", app.top().javaClass.name)
        // The result counts the answered questions: two, one of them right.
        assertEquals(listOf("每日一练·基础会计", "2", "1"), app.texts().take(3))
        // The stand-in counts all three as done, the open one as wrong.
        assertEquals(listOf<Any?>(3, 2), overview().let { listOf(it[0], it[2]) })
    }

    @Test
    fun job43TimedMockExamTimeUpAndScore() {
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        openPaper(3, 3)
        assertTrue(app.find("tvTimer").isShown)
        pick("有借必有贷，借贷必相等")
        pick("资产类")
        pick("费用类")
        // The 60 minutes of the paper run out, a few ticks at a time as the screen takes them.
        repeat(180) { clock.advanceTimeBy(20, TimeUnit.SECONDS); shadowOf(Looper.getMainLooper()).idle() }
        app.settle(500)
        assertEquals(listOf("您的考试时间已到，请交卷后退出", "确定"), app.texts())
        app.step("click 确定")
        // The fill-in question is open: the app's own prompt asks before handing in.
        assertTrue(app.texts().contains("您的试卷还有未完成的题目，交卷后将按\n答错处理，是否继续交卷？"))
        app.step("click 确定")
        app.settle(1500)
        assertEquals("ui.test_result.TestResultActivity", app.top().javaClass.name)
        val texts = app.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("模拟考试（一）", "2", "40/60")))
        // The time taken counts from the paper's opening, a few seconds here.
        assertTrue(texts.toString(), texts.any { it.startsWith("用时：") } && "用时：00:00:00" !in texts)
    }

    @Test
    fun job44ReviewWithAnalysis() {
        openPaper(2, 2)
        pick("会计主体")
        pick("错误")
        app.step("click tvAnswer")
        app.step("click tvHandIn")
        app.step("click 确认")
        app.settle(1500)
        app.step("click 查看解析")
        app.settle(1000)
        assertEquals("ui.question.QuestionActivity", app.top().javaClass.name)
        val texts = app.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("正确答案：", "D", "你的答案：", "A", "回答错误！", "解析")))
        assertTrue(texts.toString(), texts.contains("回答正确！"))
    }

    @Test
    fun job45RedoWrongLeavesBook() {
        val list = WrongRedoViewModel()
        fun wrongPapers(): List<String?> {
            var done = false
            list.getWrongListInfo(1, 0, 0, { done = true }, { done = true }, {})
            TestBackend.await { done }
            return list.dataLiveData.value!!.map { "${it.paperName}:${it.questionCount}" }
        }
        handIn12(answer(paper(2), mapOf(1004 to "A", 1005 to "A")))
        assertEquals(listOf<String?>("第一章 总论:2"), wrongPapers())
        val vm = QuestionViewModel()
        vm.getErrorPaper(2, { _, _, _, _, _, _, _, _ -> }, { error("$it") })
        TestBackend.await { vm.dataLiveData.value != null }
        val redo = answer(vm.dataLiveData.value!!, mapOf(1004 to "D", 1005 to "A"))
        vm.handInErrorPaper(redo, { _, _, _ -> }, { error("$it") })
        TestBackend.await { wrongPapers() != listOf<String?>("第一章 总论:2") }
        assertEquals(listOf<String?>("第一章 总论:1"), wrongPapers())
    }

    @Test
    fun job46CollectListRemove() {
        val vm = QuestionViewModel()
        var done = false
        vm.addCollect(1002, 2, 0, { done = true }, { error("$it") })
        TestBackend.await { done }
        val list = QuestionCollectionViewModel()
        fun stems(): List<String?> {
            var loaded = false
            list.getCollectionList(2, 0, { loaded = true }, { loaded = true })
            TestBackend.await { loaded }
            return list.dataLiveData.value!!.map { it.stem }
        }
        assertEquals(listOf<String?>("下列属于会计要素的有（ ）。"), stems())
        // The question bank's ⋯ menu shows its entries; 我的收藏 opens the collection.
        TestBackend.toMain(app)
        app.step("tab 2")
        app.settle(1000)
        app.step("click ivMore")
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        assertTrue("menu ${menu.width}x${menu.height}", menu.width > 0 && menu.height > 0)
        menu.findViewById<View>(com.briteria.main.R.id.tvCollection).performClick()
        app.settle(1500)
        assertEquals("QuestionCollectionActivity", app.top().javaClass.simpleName)
        done = false
        list.delCollect(1002, { done = true }, { error(it) })
        TestBackend.await { done }
        assertEquals(emptyList<String?>(), stems())
    }

    @Test
    fun job47OpenPastAttempt() {
        handIn34(answer(paper(3), mapOf(1006 to "B")))
        val records = WritingRecordViewModel()
        var done = false
        records.getListInfo(1, 0, { done = true }, { done = true }, {})
        TestBackend.await { done }
        val record = records.dataLiveData.value!!.single()
        assertEquals("模拟考试（一）", record.paperName)
        val vm = QuestionViewModel()
        vm.getPaperByRecordId(record.recordId!!, { _, _, _, _, _, _, _, _ -> }, { error("$it") })
        TestBackend.await { vm.dataLiveData.value != null }
        val first = vm.dataLiveData.value!!.questionList!!.first()
        assertEquals("B", first.stuAnswer)
        assertEquals(0, first.stuIsRight)
    }

    @Test
    fun job48JobTrainingProjects() {
        val vm = JobTrainingViewModel()
        var done = false
        vm.getIndexInfo { done = true }
        TestBackend.await { done }
        assertEquals(listOf<String?>("岗前培训考题"), vm.dataLiveData.value!!.map { it.subject })
    }

    /** With the server gone, the lists of jobs 43 and 46-48 report the failure and end their loading. */
    @Test
    fun listsReportAFailedRequest() {
        val booking = ui.appointment_exam.AppointmentExamViewModel()
        val papers = ui.mock_examination.MockExaminationViewModel()
        val records = WritingRecordViewModel()
        val collected = QuestionCollectionViewModel()
        server.stop()
        val failed = mutableListOf<String>()
        booking.getListInfo({}, { failed.add("booking") }, { failed.add("booking done") })
        papers.getPaperListInfo(0, 1, 0, 1, 1, {}, { failed.add("papers") }, { failed.add("papers done") })
        records.loadData()
        records.getListInfo(1, 1, {}, { failed.add("records") }, { failed.add("records done") })
        collected.getCollectionList(1, 1, {}, { failed.add("collected") })
        TestBackend.await { failed.size == 7 }
        assertEquals(listOf("booking", "booking done", "collected", "papers", "papers done", "records", "records done"), failed.sorted())
        // the records' failed page 2 is asked again by the next load
        records.loadData()
        assertEquals(2, records.pageLiveData.value)
    }
}
