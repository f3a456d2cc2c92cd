/*
 * Runs Alipay's blocking payV2 call on whatever thread executes this runnable, then posts the
 * returned result map to the activity's handler, tagged with SDK_PAY_FLAG.
 */
package ui.course_pay

import android.os.Message

import com.alipay.sdk.app.PayTask

/**
 * 阿里支付
 */
internal class AliPayRunnable(
    private val activity: CoursePayActivity,
    private val orderInfo: String
) : Runnable {

    override fun run() {
        val alipay = PayTask(activity)
        val result = alipay.payV2(
            orderInfo,
            true
        )
        val msg = Message()
        msg.what = activity.SDK_PAY_FLAG
        msg.obj = result
        activity.mHandler.sendMessage(msg)
    }
}
