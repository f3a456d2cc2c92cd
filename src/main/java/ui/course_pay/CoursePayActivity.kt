/*
 * Shows a course's name, cover, hours and price taken from intent extras and lets the user pick
 * Alipay (1) or WeChat Pay (2). The pay button asks the view model to create a new order by course
 * id, or to continue an existing order by its number. The order response returns through
 * weChatPay, aliPay or payFail, and each of them dismisses the loading dialog. The Alipay result
 * arrives through mHandler, where status 9000 posts COURSE_PAY_SUC. receiveEvent then opens the
 * success page and finishes this one.
 */
package ui.course_pay

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.briteria.main.R
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import contants.Constants

import eventbus.EventBusUtil

import model.Event
import model.PayResult
import model.WeChatPayEntity

import ui.course_pay_suc.CoursePaySucActivity

import unnamed.MainBaseActivity

import util.GlideUtils
import util.NoneDoubleClick
import util.toast

import widget.LoadingDialog

/**
 * 课程支付页
 */
class CoursePayActivity : MainBaseActivity<CoursePayViewModel>(),
    NoneDoubleClick.NoneDoubleClickListener {

    private var courseName = ""
    private var courseCorver = ""
    private var courseHour = 0
    private var courseId = 0
    private var coursePrice: Float = 0f
    private var mIsLive = false  // 直播/视频
    /**
     * When true, the pay button calls payAgain with outTradeNo instead of pay with courseId.
     */
    private var isContinuePay = false  // 是否是继续支付
    private var outTradeNo: String = ""  // 订单编号
    /**
     * 0 means nothing is chosen yet, and the pay button then only shows a toast. The value is
     * passed unchanged to the view model as the pay type.
     */
    private var selectedPayType = 0 // 1支付宝支付 2微信支付
    /**
     * Created on first use, shown before each order request and dismissed in each of the three
     * result callbacks.
     */
    private val loadingDialog by lazy {
        LoadingDialog(context)
    }

    override fun getLayoutID(): Int {
        return R.layout.course_pay_layout
    }

    override fun regObserver() {
    }

    override fun initData() {
        intent?.let {
            courseName = it.getStringExtra(Constants.Key.COURSE_NAME)
            courseCorver = it.getStringExtra(Constants.Key.COURSE_COVER)
            courseHour = it.getIntExtra(Constants.Key.COURSE_HOUR, 0)
            courseId = it.getIntExtra(Constants.Key.COURSE_ID, 0)
            coursePrice = it.getFloatExtra(Constants.Key.COURSE_PRICE, 0.0f)
            mIsLive = it.getBooleanExtra(Constants.Key.COURSE_TYPE, false)
            isContinuePay = it.getBooleanExtra(Constants.Key.IS_CONTINUE_PAY, false)
            // The order number is read only for a continued payment; otherwise it stays "".
            if (isContinuePay) {
                outTradeNo = it.getStringExtra(Constants.Key.PAY_ORDER_NUM)
            }
        }
        if (mIsLive) {
            findViewById<ImageView>(R.id.ivCorner).setBackgroundResource(R.drawable.label_live)
        } else {
            findViewById<ImageView>(R.id.ivCorner).setBackgroundResource(R.drawable.label_video)
        }
        GlideUtils.loadRadiusImage(this, courseCorver, findViewById(R.id.ivCover), 10f)
        findViewById<TextView>(R.id.tvCourseName).text = courseName
        // The Float is formatted by its own toString, so a price of 99f displays as "￥99.0".
        findViewById<TextView>(R.id.tvMoney).text = "￥$coursePrice"
        findViewById<TextView>(R.id.tvHour).text = "${courseHour}课时"
        findViewById<TextView>(R.id.tvPayMoney).text = "￥$coursePrice"
    }

    override fun initViews() {
        // Registers this activity as the listener for both payment rows and the pay button, so
        // their clicks arrive in onNoDoubleClick.
        setOnClickListener(
            this, findViewById(R.id.rlAliPay),
            findViewById(R.id.rlWeChatPay), findViewById(R.id.payBtn)
        )
    }

    override fun onNoDoubleClick(v: View) {
        when (v.id) {
            // Each row highlights itself and clears the other row's background and check mark, so
            // only one method appears selected at a time.
            R.id.rlAliPay -> {
                selectedPayType = 1
                findViewById<RelativeLayout>(R.id.rlAliPay).setBackgroundResource(
                    R.drawable.orange_box_radius_8_bg
                )
                findViewById<ImageView>(R.id.aliSelected).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.rlWeChatPay).background = null
                findViewById<ImageView>(R.id.weChatSelected).visibility = View.INVISIBLE
            }
            R.id.rlWeChatPay -> {
                selectedPayType = 2
                findViewById<RelativeLayout>(R.id.rlWeChatPay).setBackgroundResource(
                    R.drawable.orange_box_radius_8_bg
                )
                findViewById<ImageView>(R.id.weChatSelected).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.rlAliPay).background = null
                findViewById<ImageView>(R.id.aliSelected).visibility = View.INVISIBLE
            }
            R.id.payBtn -> {
                if (selectedPayType == 0) {
                    toast("请选择支付方式")
                    return
                }
                // The dialog stays up until weChatPay, aliPay or payFail dismisses it.
                loadingDialog.show()
                if (isContinuePay) {
                    mViewModel.payAgain(
                        outTradeNo,
                        selectedPayType,
                        ::weChatPay,
                        ::aliPay,
                        ::payFail
                    )
                } else {
                    mViewModel.pay(
                        courseId,
                        selectedPayType,
                        ::weChatPay,
                        ::aliPay,
                        ::payFail
                    )
                }
            }
            else -> {
                // Do nothing
            }
        }
    }

    /**
     * If data is null or has no appid, nothing is sent to WeChat and no message is shown.
     * Otherwise the app id is registered and the server's prepay fields are copied into a PayReq
     * for the WeChat SDK.
     */
    private fun weChatPay(data: WeChatPayEntity?) {
        loadingDialog.dismiss()
        data?.let {
            val msgApi = WXAPIFactory.createWXAPI(this, null)
            val appId = data.appid ?: ""
            // 将该app注册到微信
            if (appId.isNotEmpty()) {
                msgApi.registerApp(appId)
                val request = PayReq()
                request.appId = appId
                request.partnerId = data.partnerid
                request.prepayId = data.prepayid
                request.packageValue = data.packageValue
                request.nonceStr = data.noncestr
                request.timeStamp = data.timestamp
                request.sign = data.sign
                msgApi.sendReq(request)
            }
        }
    }

    /**
     * data is the order string from the server; payV2 blocks, so it runs on a new thread and its
     * result returns through mHandler.
     */
    private fun aliPay(data: String) {
        loadingDialog.dismiss()
        val payRunnable = AliPayRunnable(this, data)
        val thread = Thread(payRunnable)
        thread.start()
    }

    internal fun payFail(msg: String) {
        loadingDialog.dismiss()
        toast(msg)
    }

    /**
     * The message code AliPayRunnable sets, used by mHandler to recognise Alipay results.
     */
    internal val SDK_PAY_FLAG = 1
    internal val mHandler = @SuppressLint("HandlerLeak")
    /**
     * Created without a Looper, so it handles messages on the thread that constructed the
     * activity, the main thread; this lets the result from the background Alipay thread show
     * toasts.
     */
    object : Handler() {
        override fun handleMessage(msg: Message) {

            if (msg.what == SDK_PAY_FLAG) {
                // msg.obj is the map returned by payV2, wrapped in PayResult to read its fields.
                @Suppress("UNCHECKED_CAST")
                val payResult = PayResult(msg.obj as Map<String, String>)

                /**
                 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                val resultInfo = payResult.result// 同步返回需要验证的信息

                val resultStatus = payResult.resultStatus

                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    toast("支付成功")
                    // Success does not navigate here; the posted event reaches receiveEvent, which
                    // opens the success page.
                    EventBusUtil.sendEvent(Event(Constants.EventCode.COURSE_PAY_SUC))
                } else {// 判断resultStatus 为非9000则代表可能支付失败
                    // 支付宝支付失败可能是网络问题,导致最终状态不明
                    toast("支付失败")
                }
            }
        }
    }

    override fun isUseEventBus(): Boolean {
        return true
    }

    override fun receiveEvent(event: Event<*>) {
        super.receiveEvent(event)
        if (event.code == Constants.EventCode.COURSE_PAY_SUC) {
            // The success page receives the course type as text, not as the boolean this activity
            // reads.
            val type = if (mIsLive) {
                "直播"
            } else {
                "视频"
            }
            val intent = Intent(this, CoursePaySucActivity::class.java)
            intent.putExtra(Constants.Key.COURSE_NAME, courseName)
            intent.putExtra(Constants.Key.COURSE_COVER, courseCorver)
            intent.putExtra(Constants.Key.COURSE_ID, courseId)
            intent.putExtra(Constants.Key.COURSE_TYPE, type)
            startActivity(intent)
            // Finishing after starting the success page removes the pay page from the back stack.
            finish()
        }
    }
}
