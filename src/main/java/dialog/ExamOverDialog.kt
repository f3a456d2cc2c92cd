/*
 * Shows a centred exam-over notice that cannot be closed by touching outside. A short countdown
 * started in initView then calls handInFun so the caller can hand in the exam. No button is wired
 * here, so the countdown is the only path that runs handInFun.
 */
package dialog

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup

import base.BaseDialog

import com.briteria.main.R

import rx.rxCountDown

import util.ScreenUtils

class ExamOverDialog(ctx: Context, setData: ExamOverDialog.() -> Unit) : BaseDialog(ctx,R.style.currency_dialog){
    override fun getLayoutID(): Int {
        return R.layout.dialog_exam_over
    }

    var handInFun:(()->Unit)? = null

    init {
        this.apply(setData)
    }

    override fun initView() {

        setCanceledOnTouchOutside(false)
        //改变窗口大小
        setWindowSize()

        //设置倒计时3秒
        rxCountDown((3).toLong(), next = {

            if(it.toInt() == 0){
                // handInFun is called when the countdown emits 0 and also from the complete
                // callback.
                handInFun?.invoke()
            }
        }, complete = {
            handInFun?.invoke()
        })

    }

    override fun initData() {

    }

    /**
     * set dialog window size
     */
    private fun setWindowSize() {
        //get current window
        val dialogWindow = this.window
        //get cureent window params
        val lp = dialogWindow?.attributes
        //set the dialog height
        lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        //set window width
        lp?.width = (ScreenUtils.getScreenWidth() * 0.85f).toInt()
        lp?.gravity = Gravity.CENTER
        //set current window params
        dialogWindow.attributes = lp
    }
}
