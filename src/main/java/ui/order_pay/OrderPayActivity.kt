/*
 * Collects a payment amount and method, then asks the view model to start the payment, passing
 * four callbacks. WeChat builds a PayReq for the WeChat app, Alipay runs PayTask on a new thread
 * and posts its result to mHandler, and balance closes the screen on "success". Failures show a
 * toast. WeChat success closes the screen through a WECHAT_PAY_SUC event instead. initViews must
 * read the intent extras before deciding whether balance payment is selectable.
 */
package ui.order_pay

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View

import com.alipay.sdk.app.PayTask
import com.briteria.main.R
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import contants.Constants

import kotlinx.android.synthetic.main.order_pay_layout.*

import model.Event
import model.PayResult
import model.WeChatPayEntity

import unnamed.MainBaseActivity

import util.NoneDoubleClick
import util.toast

import widget.EditInputFilter
import widget.LoadingDialog

class OrderPayActivity : MainBaseActivity<OrderPayViewModel>(), NoneDoubleClick.NoneDoubleClickListener {

    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(context)
    }

    /**
     * The value 0 means no method is chosen yet, and the pay button rejects it.
     */
    private var selectedPayType = 0  //选择的支付方式  1：支付宝   2：微信   3：余额

    private var studentId = ""       //学生id

    private var voucherDetailsId = ""   //凭证详情id

    /**
     * Filled from the intent in initParam and compared with the entered amount before a balance
     * payment.
     */
    private var balance = 0f   //当前的余额

    /**
     * Set in initViews from balance > 0. It controls whether pvBalance's highlight is ever
     * changed.
     */
    private var isCanUseBalancePay = false   //余额支付是否可以使用

    override fun onNoDoubleClick(v: View) {

        var noBalancePay: Boolean

        when {
            v.id == R.id.pvWechat -> {
                //微信支付
                selectedPayType = 2

                pvWechat.isSelectedPay(true)
                pvAli.isSelectedPay(false)
                if (isCanUseBalancePay) {
                    pvBalance.isSelectedPay(false)
                }
            }
            v.id == R.id.pvAli -> {
                //支付宝支付
                selectedPayType = 1

                pvAli.isSelectedPay(true)
                pvWechat.isSelectedPay(false)
                if (isCanUseBalancePay) {
                    pvBalance.isSelectedPay(false)
                }
            }
            // selectedPayType becomes 3 even when isCanUseBalancePay is false; only the highlight
            // is skipped. For example, with balance 0 and amount 5, the pay button then shows the
            // insufficient-balance toast.
            v.id == R.id.pvBalance -> {

                //余额支付
                selectedPayType = 3

                pvWechat.isSelectedPay(false)
                pvAli.isSelectedPay(false)
                if (isCanUseBalancePay) {
                    pvBalance.isSelectedPay(true)
                }
            }
            v.id == R.id.payBtn -> {  //去支付

                val moneyStr = etMoney.text.toString()   //输入的金额
                var money = 0f
                if (moneyStr.isNotEmpty()){
                     money = moneyStr.toFloat()
                }
                // Equal amounts are allowed. With balance 50.5, an amount of 60 sets this true,
                // but it only blocks payment when the method is 3.
                noBalancePay = (money > balance)


                // Checks run in this order: empty amount, then missing method, then insufficient
                // balance. Only one toast appears per click.
                if (moneyStr.isEmpty()) {
                    toast("请输入缴费金额")
                } else if (selectedPayType == 0) {
                    //是否选择过支付方式
                    toast("请选择支付方式")
                    //余额支付是否余额不足
                } else if (selectedPayType == 3 && noBalancePay) {
                    toast("余额不足")
                } else {

                    loadingDialog.show()

                    // The parsed Float is sent, so an entry of "12" goes to the server as "12.0".
                    getMViewModel().pay(money.toString(),
                        studentId,
                        selectedPayType,
                        voucherDetailsId,
                        this::weChatPay,
                        this::aliPay,
                        this::balancePay,
                        this::payFail
                    )
                }
            }
        }
    }

    override fun initData() {
        setOnClickListener(this, pvWechat, pvAli, pvBalance, payBtn)
        etMoney.filters = arrayOf(EditInputFilter(2))
    }

    /**
     * 微信支付
     */
    private fun weChatPay(bean: WeChatPayEntity?) {
        loadingDialog.dismiss()
        // A null entity returns right away, so no payment screen opens.
        bean ?: return
        //生成IWXAPI实例
        val mWxApi = WXAPIFactory.createWXAPI(this@OrderPayActivity, null)
        val appId: String = bean.appid ?: ""
        // If appid is missing or empty, no request is sent, and the user sees only the dismissed
        // dialog.
        if (appId.isNotEmpty()) {
            mWxApi.registerApp(appId)
            //调起微信的支付页面
            val req = PayReq()
            //应用ID
            req.appId = appId
            //商户号
            req.partnerId = bean.partnerid
            //预支付交易会话ID
            req.prepayId = bean.prepayid
            //扩展字段
            req.packageValue = bean.packageValue
            //随机字符串
            req.nonceStr = bean.noncestr
            //时间戳
            req.timeStamp = bean.timestamp
            //签名
            req.sign = bean.sign
            //发起申请调用微信支付功能
            mWxApi.sendReq(req)
        }
    }

    /**
     * Only the exact string "success" closes the screen. Any other value just dismisses the dialog
     * without a message.
     */
    internal fun balancePay(result: String) {
        loadingDialog.dismiss()
        if (result == "success") {
            finish()
        }
    }


    /**
     * Tags the Alipay result message so that mHandler can recognise it.
     */
    private val SDK_PAY_FLAG = 1
    /**
     * payV2 waits for the Alipay flow to end, so it runs on its own thread. Its result map is then
     * sent to mHandler, because the toast and finish must run on the main thread.
     */
    internal fun aliPay(orderInfo: String) {
        loadingDialog.dismiss()
        /**
         * 异步
         */
        val payRunnable = Runnable {
            val alipay = PayTask(this@OrderPayActivity)
            val result = alipay.payV2(orderInfo, true)
            val msg = Message()
            msg.what = SDK_PAY_FLAG
            msg.obj = result
            mHandler.sendMessage(msg)
        }
        //在子线程中发起支付
        val payThread = Thread(payRunnable)
        payThread.start()
    }

    @SuppressLint("HandlerLeak")
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == SDK_PAY_FLAG) {
                val payResult = PayResult(msg.obj as Map<String, String>)
                /**
                 * 支付宝返回的支付结果
                 */
                val resultInfo = payResult.result
                val resultStatus = payResult.resultStatus
                /**
                 * 支付宝返回码是9000才是支付成功
                 */
                if (TextUtils.equals(resultStatus, "9000")) {
                    toast("支付成功")
                    finish()
                } else {
                    /**
                     * 判断resultStatus为非"9000"则代表可能支付失败
                     */
                    toast("支付失败")
                }
            }
        }
    }

    internal fun payFail(msg: String) {
        loadingDialog.dismiss()
        toast(msg)
    }

    /**
     * Enables receiveEvent, which is where WeChat payment success is handled, since weChatPay
     * itself never finishes the screen.
     */
    override fun isUseEventBus(): Boolean {
        return true
    }

    override fun receiveEvent(event: Event<*>) {
        super.receiveEvent(event)
        if (event.code == Constants.EventCode.WECHAT_PAY_SUC) {
            finish()
        }
    }

    /**
     * initParam must run before the balance check, because balance stays 0 until it is read from
     * the intent. For example, a missing extra leaves balance at 0, which shows the less-balance
     * icon and makes the option unselectable.
     */
    override fun initViews() {

        dealSpanStr()
        initParam()
        if (balance > 0) {  //余额大于0  表示可以使用余额支付
            isCanUseBalancePay = true

            pvBalance.setSpanPayTypeName("余额支付(${balance}元)", "$balance")
            pvBalance.setPayTypeIcon(R.drawable.pay_balance)
            pvBalance.isCanSelectPayType(true)
        } else {             //余额小于等于0  表示不能使用余额支付
            isCanUseBalancePay = false

            pvBalance.setPayTypeName("余额支付(${balance}元)")
            pvBalance.setPayTypeIcon(R.drawable.pay_balance_less)
            //不可选中
            pvBalance.isCanSelectPayType(false)
        }
    }

    /**
     * 初始化参数
     */
    private fun initParam() {
        val intent = intent
        if (intent != null) {
            studentId = intent.getStringExtra(Constants.Key.ORDER_PAY_STUDENT_ID)
            voucherDetailsId = intent.getStringExtra(Constants.Key.ORDER_PAY_VOUCHER_ID)
            // Defaults to 0 when the extra is absent, which disables balance payment.
            balance = intent.getFloatExtra(Constants.Key.ORDER_PAY_BALANCE, 0f)
        }
    }

    /**
     * 对 温馨提示进行处理
     */
    private fun dealSpanStr() {

        val resourceStr = "温馨提示：支付成功后请仔细核对自己的缴费记录，如无误请点击“确认无误”，如有问题请点击“有异议”进行反馈。"
        val sp: SpannableString = SpannableString(resourceStr)
        val blueSpan = ForegroundColorSpan(resources.getColor(R.color.main_color))
        // The offsets are tied to the exact text of resourceStr, so editing the text shifts the
        // coloured ranges. Here "确认无误".length is 4, so blue covers indexes 30 to 33 and red covers
        // 44 to 46, with the end index exclusive.
        sp.setSpan(blueSpan, 30, "确认无误".length + 30, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val redSpan = ForegroundColorSpan(Color.parseColor("#E4211A"))
        sp.setSpan(redSpan, "确认无误".length + 40, "确认无误".length + 43, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvTips.text = sp
    }

    override fun regObserver() {

    }

    override fun getLayoutID(): Int {
        return R.layout.order_pay_layout
    }
}
