package jobs

import android.content.Intent
import backend.BackendServer
import contants.Constants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

import start.AppDriver
import ui.course_detail.CourseDetailActivity
import ui.course_detail.CourseDetailViewModel
import ui.course_list.CourseListActivity
import util.ActionUtil
import org.robolectric.Shadows.shadowOf
import ui.course_detail.class_content.ClassContentViewModel
import ui.course_detail.course_evaluation.CourseEvaluationViewModel
import ui.course_order_detail.CourseOrderDetailActivity
import ui.course_order_evaluate.CourseOrderEvaluateActivity
import ui.course_order_list.CourseOrderListActivity
import ui.course_order_list.CourseOrderListViewModel
import ui.course_pay.CoursePayActivity
import ui.course_pay.CoursePayViewModel
import ui.my_payment.MyPaymentActivity
import ui.my_payment.MyPaymentViewModel

/** Jobs 23-31: course list, opening and buying a course, orders, reviews, tuition payments, boutique courses. */
@RunWith(RobolectricTestRunner::class)
class CourseTest {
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

    private fun open(type: Class<*>, vararg extras: Pair<String, Any>) {
        val intent = Intent(RuntimeEnvironment.getApplication(), type)
        extras.forEach { (k, v) ->
            when (v) {
                is Int -> intent.putExtra(k, v); is String -> intent.putExtra(k, v)
                is Boolean -> intent.putExtra(k, v); is Float -> intent.putExtra(k, v)
            }
        }
        app.open(intent)
        app.settle(1500)
    }

    private fun isSigned(courseId: Int): Boolean {
        var sign: String? = null
        CourseDetailViewModel().getOnlineCourseInfo(courseId) { sign = it.isSign.toString() }
        TestBackend.await { sign != null }
        return sign == "1"
    }

    /** The Activity the app asked to start last, without starting it (the course detail page cannot inflate here). */
    private fun startedScreen(): String? {
        TestBackend.await { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.shortClassName?.substringAfterLast('.')
    }

    private fun orders(): List<model.CourseOrderDetail> {
        val vm = CourseOrderListViewModel()
        var done = false
        vm.getCourseOrderListInfo({ done = true }, { done = true }, {})
        TestBackend.await { done }
        return vm.contentLivaData.value!!.toList()
    }

    private fun orderExtras(o: model.CourseOrderDetail) = arrayOf(
        Constants.Key.COURSE_NAME to (o.courseName ?: ""), Constants.Key.COURSE_COVER to (o.courseCover ?: ""), Constants.Key.COURSE_ID to (o.courseId ?: 0),
        Constants.Key.COURSE_INTRO to (o.courseIntro ?: ""), Constants.Key.COURSE_PRICE to (o.cashAmount ?: 0f),
        Constants.Key.PAY_ORDER_NUM to (o.outTradeNo ?: ""))

    /** Lets the app run until [done] holds (10 s at most): replies and pay results come back in their own time. */
    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) app.settle(200)
    }

    /** Job 23: the list shows the catalogue, a category filters it, sorting by popularity reorders it, a tap opens the course. */
    @Test
    fun courseListFilterAndOpen() {
        open(CourseListActivity::class.java)
        assertTrue(app.texts().containsAll(listOf("零基础学会计", "Python 入门到实践", "初级会计职称精讲班")))
        // A category's "全部" at the last level filters by the category above it; the top "全部" shows all again.
        app.step("click cvWhole")
        app.step("click 财会金融")
        app.step("click 会计")
        app.step("click 全部@3")
        app.settle(1500)
        assertTrue(app.texts().containsAll(listOf("零基础学会计", "初级会计职称精讲班")) && "Python 入门到实践" !in app.texts())
        app.step("click cvWhole")
        app.step("click 全部")
        app.settle(1500)
        assertTrue(app.texts().contains("Python 入门到实践"))
        // Sorted by popularity, the most viewed courses come first.
        app.step("click cvSort")
        app.step("click 最热")
        app.settle(1500)
        assertEquals(listOf("人力资源管理师（三级）", "考前冲刺直播课", "初级会计职称精讲班"),
            app.texts().filter { it in listOf("人力资源管理师（三级）", "考前冲刺直播课", "初级会计职称精讲班", "零基础学会计") })
        app.step("click rlCourse")
        until { app.top() is CourseDetailActivity && app.texts().contains("人力资源管理师（三级）") }
        assertEquals("CourseDetailActivity", app.top().javaClass.simpleName)
        assertTrue(app.texts().contains("人力资源管理师（三级）"))
    }

    /** Job 24: an unbought course opens its detail, a bought one and a study-centre one play. */
    @Test
    fun openCourseByEntitlement() {
        TestBackend.login()
        open(CourseListActivity::class.java)
        val list = app.top()
        for ((id, screen) in listOf(105 to "CourseDetailActivity", 103 to "PolyvPlayerActivity", 107 to "PolyvPlayerActivity")) {
            ActionUtil.getCourseDetailByCourseId(list, id)
            assertEquals("course $id", screen, startedScreen())
        }
    }

    /** Job 25: the detail's lessons and reviews; a trial lesson plays, a locked one does not. */
    @Test
    fun courseDetailLessonsReviewsAndTrial() {
        open(CourseDetailActivity::class.java, Constants.Key.COURSE_ID to 103)
        assertTrue(app.texts().containsAll(listOf("初级会计职称精讲班", "第一章 总论", "1.1 会计概念", "试看", "立即购买")))
        val content = ClassContentViewModel()
        val results = mutableListOf<String>()
        content.getVideoInfo(1004, 10311, { results.add("play") }, { results.add("fail:$it") })
        TestBackend.await { results.size == 1 }
        content.getVideoInfo(1005, 10312, { results.add("play") }, { results.add("fail:$it") })
        TestBackend.await { results.size == 2 }
        assertEquals(listOf("play", "fail:请先报名该课程"), results)
        val reviews = CourseEvaluationViewModel()
        var done = false
        reviews.getListInfo(103, { done = true }, { done = true })
        TestBackend.await { done }
        assertEquals(listOf("讲得很清楚，推荐！"), reviews.dataLiveData.value!!.map { it.content })
    }

    /** Job 26: a free course enrols; a paid one goes to the pay screen, Alipay and WeChat Pay come back unpaid, the orders stay unpaid and the course locked. */
    @Test
    fun buyFreeAndPaidCourse() {
        TestBackend.login()
        assertTrue(!isSigned(101))
        open(CourseDetailActivity::class.java, Constants.Key.COURSE_ID to 101)
        app.step("click 免费报名")
        until { app.top().javaClass.simpleName == "CoursePaySucActivity" }
        assertEquals("CoursePaySucActivity", app.top().javaClass.simpleName)
        assertTrue(isSigned(101))
        open(CourseDetailActivity::class.java, Constants.Key.COURSE_ID to 105)
        app.step("click 立即购买")
        app.settle(1000)
        assertEquals("CoursePayActivity", app.top().javaClass.simpleName)
        app.step("click rlAliPay")
        app.settle(600) // the screen drops a second click within 500 ms
        app.step("click payBtn")
        until { app.toast() != null }
        assertEquals("支付失败", app.toast())
        assertEquals(0, orders().first { it.courseId == 105 }.payStatus)
        assertTrue(!isSigned(105))
        app.step("click rlWeChatPay")
        app.settle(600)
        app.step("click payBtn")
        app.step("wechat-pay -2")
        assertEquals(listOf(0, 0), orders().filter { it.courseId == 105 }.map { it.payStatus })
        assertTrue(!isSigned(105))
    }

    /** Job 28: an unpaid order shows in the list and its detail with the countdown; paying again stays unpaid; it can be cancelled. */
    @Test
    fun manageOrders() {
        TestBackend.login()
        var started = false
        CoursePayViewModel().pay(105, 1, {}, { started = true }, {})
        TestBackend.await { started }
        open(CourseOrderListActivity::class.java)
        assertTrue(app.texts().contains("人力资源管理师（三级）"))
        val order = orders().first { it.courseId == 105 }
        open(CourseOrderDetailActivity::class.java, Constants.Key.PAY_ORDER_NUM to order.outTradeNo!!)
        app.step("click tvPay")
        app.step("click rlAliPay")
        app.settle(600) // the screen drops a second click within 500 ms
        app.step("click payBtn")
        until { app.toast() != null }
        assertEquals("支付失败", app.toast())
        app.step("back")
        assertTrue(app.texts().any { it.startsWith("取消订单(") }) // the countdown to the order's close
        // Cancelling asks first; only 是 cancels, and the detail then shows the order closed.
        app.step("click tvCancel")
        assertTrue(app.texts(app.dialog()!!.window!!.decorView).containsAll(listOf("是否取消此订单？", "否", "是")))
        assertEquals(0, orders().first { it.outTradeNo == order.outTradeNo }.payStatus)
        app.step("click 是")
        app.settle(1000)
        assertEquals(10, orders().first { it.outTradeNo == order.outTradeNo }.payStatus)
        assertTrue(app.texts().contains("交易已关闭"))
    }

    /** Job 29: a review written from a paid order shows on the course. */
    @Test
    fun reviewFromOrder() {
        TestBackend.login()
        val order = orders().first { it.courseId == 103 }
        open(CourseOrderEvaluateActivity::class.java, *orderExtras(order))
        app.step("type etContent 例题很多，很实用")
        app.step("click tvSubmit")
        app.settle(1000)
        val reviews = CourseEvaluationViewModel()
        var done = false
        reviews.getListInfo(103, { done = true }, { done = true })
        TestBackend.await { done }
        assertTrue(reviews.dataLiveData.value!!.map { it.content }.contains("例题很多，很实用"))
    }

    /** Job 30: the head amounts and the tuition records show on the screen; a bill still owed opens its payment; confirming one reads back confirmed. */
    @Test
    fun confirmTuitionPayment() {
        TestBackend.login()
        open(MyPaymentActivity::class.java)
        assertTrue(app.texts().containsAll(listOf("6000.00元", "5000.00元", "1000.00元", "0.00元", "2次")))
        assertTrue(app.texts().containsAll(listOf("成人高考专升本-会计学 (在读)", "第一学年学费", "应缴：3000.00元", "欠缴：1000.0元")))
        app.step("click 在线支付")
        assertEquals("OrderPayActivity", app.top().javaClass.simpleName)
        assertTrue(app.texts().containsAll(listOf("在线缴费", "微信支付", "支付宝支付")))
        val payments = MyPaymentViewModel()
        var ok = false
        payments.dealPaymentProblem(1, "V1", "S2024001", { ok = true }, {})
        TestBackend.await { ok }
        var done = false
        payments.getMyPaymentInfo({ done = true }, { done = true })
        TestBackend.await { done }
        assertEquals(listOf(1, 1), payments.dataLiveData.value!!.mapNotNull { it.whiteContent?.studentstatus })
    }

    /** Job 31: the boutique-course route opens the courses grouped by category. */
    @Test
    fun boutiqueCoursesByRoute() {
        open(CourseListActivity::class.java)
        ActionUtil.dealJumpUrl(app.top(), "excellentCourse", 1)
        app.settle(2000)
        assertEquals("ExcellentCourseActivity", app.top().javaClass.simpleName)
        assertTrue(app.texts().containsAll(listOf("财会金融", "零基础学会计")))
    }
}
