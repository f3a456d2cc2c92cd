/*
 * Shows one course order, fetched by the order number passed in the intent, and lets the user
 * cancel it, continue paying or evaluate it. initData asks the ViewModel for the detail, and
 * CourseOrderSucReference hands the result to getCourseOrderSuc. That method caches the course
 * fields and picks the layout from payStatus. The click handlers reuse those cached fields when
 * building intents, so their values only reflect the order after a successful load. Cancelling
 * fetches the detail again, and a payment-success event closes the page.
 */
package ui.course_order_detail

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.briteria.main.R
import contants.Constants
import kotlinx.android.synthetic.main.course_order_detail.*
import model.CourseOrderDetail
import model.Event
import ui.course_order_evaluate.CourseOrderEvaluateActivity
import ui.course_pay.CoursePayActivity
import unnamed.MainBaseActivity
import util.GlideUtils
import util.NoneDoubleClick
import util.extended.setSpanFontSize
import util.toast
import widget.LoadingDialog
import widget.TipTwoDialog

/*
* 订单详情-页
* */
class CourseOrderDetailActivity : MainBaseActivity<CourseOrderDetailViewModel>(), NoneDoubleClick.NoneDoubleClickListener {
    /**
     * Starts as the value from the intent, is replaced by the number in each loaded detail, and is
     * used for cancel, pay and evaluate.
     */
    internal var outTradeNo: String = ""
    internal val loadingDialog by lazy { LoadingDialog(this) }
    /**
     * True only when courseVideoType is 1; forwarded as COURSE_TYPE to the pay and evaluate pages.
     */
    private var mIsLive: Boolean = false
    private var courseCover: String = ""
    private var courseName: String = ""
    private var courseIntro: String = ""
    private var coursePeriodNums: Int = 0
    private var courseId: Int = 0
    private var cashAmount: Float = 0f

    override fun setStartsBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .navigationBarColor("#FFFFFF")
                .navigationBarDarkIcon(true)
                .transparentStatusBar()
                .init()
    }

    override fun getLayoutID(): Int = R.layout.course_order_detail

    override fun initData() {
        intent?.run {
            outTradeNo = getStringExtra(Constants.Key.PAY_ORDER_NUM)
        }
        // The dialog is dismissed either in getCourseOrderSuc or in the failure lambda, which also
        // toasts the error text.
        loadingDialog.show()
        mViewModel.getCourseOrderDetail(outTradeNo, CourseOrderSucReference(this), { desc -> loadingDialog.dismiss(); toast(desc) })

    }

    /**
     * Caches the detail, with null fields replaced by empty text or 0, and fills the page; it runs
     * on every fetch, including the fetch after cancelling.
     */
    @SuppressLint("SetTextI18n")
    internal fun getCourseOrderSuc(orderDetail: CourseOrderDetail) {
        loadingDialog.dismiss()
        outTradeNo = orderDetail.outTradeNo.orEmpty()
        courseCover = orderDetail.courseCover.orEmpty()
        courseName = orderDetail.courseName.orEmpty()
        courseIntro = orderDetail.courseIntro.orEmpty()
        coursePeriodNums = orderDetail.coursePeriodNums ?: 0
        // Elvis binds tighter than ==, so this reads (courseVideoType ?: 0) == 1; null or 2 gives
        // false.
        mIsLive = orderDetail.courseVideoType ?: 0 == 1
        courseId = orderDetail.courseId ?: 0
        cashAmount = orderDetail.cashAmount ?: 0f
        tvOrderNum.text = "订单编号：$outTradeNo"
        tvOrderTime.text = "下单时间：${orderDetail.addTimeFormat}"
        tvCourseName.text = courseName
        tvCourseIntroduce.text = courseIntro
        // The span arguments 0 and 1 cover only the ￥ sign; for example, cashAmount 99.0 displays
        // as "￥ 99.0".
        tvMoney.text = setSpanFontSize("￥ $cashAmount", 0, 1, 13)
        val payType = "交易方式：${orderDetail.payTypeName}"
        // payStatus 0 is awaiting payment and 1 and 11 are completed; any other value, including
        // null, is shown as closed.
        when (orderDetail.payStatus) {
            // Only the pay and cancel buttons show here, and the countdown drives the cancel
            // label; payment time and method stay hidden.
            0 -> {//已下单，待支付
                initTimer(orderDetail.timeout ?: 0)
                ivStatusIcon.setImageResource(R.drawable.icon_pay)
                tvEvaluate.visibility = View.GONE
                tvPay.visibility = View.VISIBLE
                tvCancel.visibility = View.VISIBLE
                tvPayTime.visibility = View.GONE
                tvPayType.visibility = View.GONE
            }
            // Completed and already evaluated, so the evaluate button is grey, disabled and
            // labelled accordingly.
            1 -> {//已完成
                tvStatus.text = "交易已完成"
                ivStatusIcon.setImageResource(R.drawable.icon_hook)
                tvEvaluate.setBackgroundResource(R.drawable.gray_radius_16_bg)
                tvEvaluate.text = "已评价"
                tvEvaluate.isEnabled = false
                tvEvaluate.visibility = View.VISIBLE
                tvPay.visibility = View.GONE
                tvCancel.visibility = View.GONE
                tvPayTime.text = "支付时间：${orderDetail.payTimeFormat}"
                tvPayType.text = payType
            }
            // Completed but not yet evaluated, so the evaluate button is enabled and opens
            // CourseOrderEvaluateActivity.
            11 -> {//已完成
                tvStatus.text = "交易已完成"
                ivStatusIcon.setImageResource(R.drawable.icon_hook)
                tvEvaluate.setBackgroundResource(R.drawable.common_orange_gradient_btn_radius_16)
                tvEvaluate.text = "评价"
                tvEvaluate.isEnabled = true
                tvEvaluate.visibility = View.VISIBLE
                tvPay.visibility = View.GONE
                tvCancel.visibility = View.GONE
                tvPayTime.text = "支付时间：${orderDetail.payTimeFormat}"
                tvPayType.text = payType
            }
            else -> {
                tvStatus.text = "交易已关闭"
                ivStatusIcon.setImageResource(R.drawable.icon_hook)
                tvEvaluate.visibility = View.GONE
                tvPay.visibility = View.GONE
                tvCancel.visibility = View.GONE
                tvPayTime.text = ""
                tvPayType.text = ""
            }
        }
        GlideUtils.loadRadiusImage(this, courseCover, ivCover, 10f)
        // Only type 2 gets the video label; 1, null or any other value gets the live label.
        if (orderDetail.courseVideoType == 2) {
            ivCorner.setBackgroundResource(R.drawable.label_video)
        } else {
            ivCorner.setBackgroundResource(R.drawable.label_live)
        }

    }

    /*
     * 倒计时
     * */
    private fun initTimer(time: Long) {
        // Each tick writes the remaining value into the cancel label. When the countdown finishes,
        // the page switches to the same closed layout as the else branch of getCourseOrderSuc.
        mViewModel.run {
            countDownTimer(time, { countDownTime ->
                tvCancel.text = "取消订单(${countDownTime}s)"
            }, {
                tvCancel.text = ""
                tvStatus.text = "已关闭"
                ivStatusIcon.setImageResource(R.drawable.icon_hook)
                tvEvaluate.visibility = View.GONE
                tvPay.visibility = View.GONE
                tvCancel.visibility = View.GONE
                tvPayTime.text = ""
                tvPayType.text = ""
            })
        }
    }

    override fun initViews() {
        // Registers this activity, as a NoneDoubleClickListener, for the evaluate, pay, cancel and
        // back views.
        setOnClickListener(this, tvEvaluate, tvPay, tvCancel, ivBack)
    }

    override fun regObserver() {

    }

    override fun onNoDoubleClick(v: View) = when (v.id) {
        R.id.ivBack -> finish()
        R.id.tvCancel -> {
            // Asks for confirmation first. On "是" the order is cancelled, and on success the
            // detail is fetched again, so getCourseOrderSuc redraws the new status and dismisses
            // the dialog.
            TipTwoDialog(this) {
                it.setContent("是否取消此订单？")
                it.setLeftText("否")
                it.setRightText("是")
                it.setOkFun {
                    loadingDialog.show()
                    mViewModel.cancelOrder(outTradeNo, {
                        mViewModel.getCourseOrderDetail(outTradeNo, CourseOrderSucReference(this@CourseOrderDetailActivity), { desc -> loadingDialog.dismiss(); toast(desc) })
                    }, { desc -> loadingDialog.dismiss(); toast(desc) })
                }
            }.show()

        }
        R.id.tvPay -> {
            // Continues payment of this existing order by passing IS_CONTINUE_PAY as true together
            // with the order number and the cached course fields.
            Intent(this, CoursePayActivity::class.java).run {
                putExtra(Constants.Key.COURSE_NAME, courseName)
                putExtra(Constants.Key.COURSE_ID, courseId)
                putExtra(Constants.Key.COURSE_COVER, courseCover)
                putExtra(Constants.Key.COURSE_TYPE, mIsLive)
                putExtra(Constants.Key.COURSE_HOUR, coursePeriodNums)
                putExtra(Constants.Key.COURSE_PRICE, cashAmount)

                putExtra(Constants.Key.IS_CONTINUE_PAY, true)
                putExtra(Constants.Key.PAY_ORDER_NUM, outTradeNo)
                startActivity(this)
            }

        }
        R.id.tvEvaluate -> {
            Intent(this, CourseOrderEvaluateActivity::class.java).run {
                putExtra(Constants.Key.COURSE_NAME, courseName)
                putExtra(Constants.Key.COURSE_COVER, courseCover)
                putExtra(Constants.Key.COURSE_TYPE, mIsLive)
                putExtra(Constants.Key.COURSE_INTRO, courseIntro)
                putExtra(Constants.Key.COURSE_PRICE, cashAmount)
                putExtra(Constants.Key.PAY_ORDER_NUM, outTradeNo)
                startActivity(this)
            }

        }
        else -> {
        }
    }

    override fun isUseEventBus(): Boolean = true

    /**
     * Closes this detail page when COURSE_PAY_SUC_FINISH_PAGE arrives; other event codes only
     * reach the base handler.
     */
    override fun receiveEvent(event: Event<*>) {
        super.receiveEvent(event)
        if (event.code == Constants.EventCode.COURSE_PAY_SUC_FINISH_PAGE) {
            finish()
        }
    }
}
