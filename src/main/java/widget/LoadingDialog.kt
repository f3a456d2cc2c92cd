/*
 * Wraps one reusable AlertDialog that shows a loading indicator without dimming and closes itself
 * after 30 seconds. show creates the dialog on first use and starts the timer. dismiss cancels the
 * timer and then the dialog. The context is cast to Activity in show; a different context makes
 * the cast throw, the catch swallows it, and nothing appears.
 */
package widget

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.os.CountDownTimer
import android.view.LayoutInflater
import com.julanling.common.R
import com.wang.avi.AVLoadingIndicatorView

//统一的加载弹窗
class LoadingDialog(private val context: Context) {

    private var alert: AlertDialog? = null
    private var ivLoading: AVLoadingIndicatorView? = null
    var countDownTimer: CountDownTimer? = null

    val isShowLoading: Boolean
        get() = alert != null && alert!!.isShowing

    fun show(isCancel: Boolean = false) {
        try {
            if (alert == null) {
                val builder = AlertDialog.Builder(context, R.style.currency_dialog)
                alert = builder.create()
            }
            // Skipped while the dialog is already showing or the Activity is finishing, so
            // repeated calls neither reload content nor restart the timer.
            if (alert != null && !alert!!.isShowing && !(context as Activity).isFinishing) {
                alert!!.setCancelable(isCancel)
                alert!!.show()
                val window = alert!!.window
                window?.setDimAmount(0f)
                // The content is set after show, from a freshly inflated layout each time, and
                // ivLoading is re-pointed at the new copy.
                val view = LayoutInflater.from(context).inflate(R.layout.loading_dialog, null)
                window?.setContentView(view)
                ivLoading = view.findViewById(R.id.iv_loading)
                ivLoading?.show()
                disDialog()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun dismiss() {
        try {
            countDownTimer?.cancel()
            countDownTimer = null
            // If show never reached the point of setting ivLoading, there is nothing to close.
            if (alert == null || ivLoading == null) return
            if (alert!!.isShowing) {
                alert!!.cancel()
                if (ivLoading != null)
                    ivLoading!!.hide()
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }


    companion object {
        fun loadingDialog(context: Context) = LoadingDialog(context)
    }

    private fun disDialog() {
        countDownTimer?.cancel()
        // Runs 30000 ms with unused 1000 ms ticks. On finish it closes the dialog only if it is
        // still showing.
        countDownTimer = object : CountDownTimer(30000, 1000) {
            override fun onTick(arg0: Long) {
            }

            override fun onFinish() {
                if (isShowLoading) {
                    dismiss()
                }
            }
        }.start()
    }

}
