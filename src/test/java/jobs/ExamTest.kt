package jobs

import backend.BackendServer
import model.HandleInResult
import model.QuestionInfoResp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppDriver
import ui.answer_card.AnswerCardViewModel
import ui.input_code.InputCodeViewModel
import ui.job_training.JobTrainingViewModel
import ui.mock_examination.WrongRedoViewModel
import ui.question.QuestionViewModel
import ui.question_bank.QuestionBankViewModel
import ui.question_collection.QuestionCollectionViewModel
import ui.writing_record.WritingRecordViewModel
import user.HyUserUtil

/**
 * Jobs 41-48 (question bank and exams): the question-bank tab and the screens' own view models
 * against the backend stand-in with the sample seed (specialty 会计学, papers 1-4, job-training paper 5-6).
 */
@RunWith(RobolectricTestRunner::class)
class ExamTest {
    private lateinit var server: BackendServer
    private val app = AppDriver()

    @Before
    fun setUp() {
        server = TestBackend.start()
        login()
    }

    @After
    fun tearDown() {
        app.close()
        server.stop()
    }

    private fun login() {
        var n = 0
        val codes = InputCodeViewModel()
        codes.getCode(TestBackend.PHONE, { n++ }, { n++ })
        TestBackend.await { n > 0 }
        codes.login(TestBackend.PHONE, TestBackend.SMS_CODE, { n++ }, { n++ })
        TestBackend.await { n > 1 }
        assertTrue(HyUserUtil.get().isLogin())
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

    /** The overview the question-bank header shows: answered, accuracy, wrong count. */
    private fun overview(): List<Any?> {
        val vm = QuestionBankViewModel()
        vm.getQuestionHomePageInfo(1, 1)
        TestBackend.await { vm.headDataLiveData.value?.totalNum != null }
        val h = vm.headDataLiveData.value!!
        return listOf(h.totalNum, h.accuracy_2, h.wrongNum)
    }

    /**
     * Hands in a type 1/2 paper from the answer card. Its result callback is not awaited: it never
     * comes under a test heap of 2 GiB or more (util.file.JsonCache sizes its LruCache from
     * (int) maxMemory, which overflows), so the tests read the server state back instead.
     */
    private fun handIn12(resp: QuestionInfoResp, arrived: () -> Boolean) {
        AnswerCardViewModel().handInPaperType12(resp, { _, _, _ -> }, { error("hand-in failed: $it") })
        TestBackend.await(arrived)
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
        val resp = answer(paper(1), mapOf(1001 to "A", 1002 to "A,B", 1003 to "B"))
        assertEquals(listOf(1, 2, 3), resp.questionList!!.map { it.questionType })
        handIn12(resp) { overview()[0] == 3 }
        // Answered and wrong counts only: the stand-in's accuracy is a percentage, the header multiplies it by 100.
        assertEquals(listOf<Any?>(3, 1), overview().let { listOf(it[0], it[2]) })
    }

    @Test
    fun job43MockExamScoredByServer() {
        val resp = answer(paper(3), mapOf(1006 to "A", 1007 to "A,B"))
        val result = handIn34(resp)
        assertEquals(40f, result.stuScore)
        assertEquals(2, result.rightCount)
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
        handIn12(answer(paper(2), mapOf(1004 to "A", 1005 to "A"))) { wrongPapers().isNotEmpty() }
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
}
