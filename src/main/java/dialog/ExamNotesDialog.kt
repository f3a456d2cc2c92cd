/*
 * Shows a centred exam notice, 85% of the screen width, with the duration, total score and paper
 * type, and lets the user either leave or start. setData is a receiver lambda, so callers assign
 * timeText, gradeText and typeText directly inside it. The texts are copied into the labels when
 * initView runs.
 */
package dialog

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup

import base.BaseDialog

import com.briteria.main.R

import kotlinx.android.synthetic.main.dialog_exam_note.*

import util.ScreenUtils

class ExamNotesDialog(ctx: Context, setData: ExamNotesDialog.() -> Unit) : BaseDialog(ctx,R.style.currency_dialog){
    override fun getLayoutID(): Int {
        return R.layout.dialog_exam_note
    }

    var startExamFun:(()->Unit)? = null
    var timeText:String? = null
    var gradeText:String? = null
    var typeText:String? = null

    init {
        this.apply(setData)
    }

    override fun initView() {
        setCanceledOnTouchOutside(false)
        //改变窗口大小
        setWindowSize()

        // Each value sits between fixed labels, e.g. timeText "90" is shown as 本次考试考试时间为：90分钟.
        tvTime.text = "本次考试考试时间为：" + timeText + "分钟"
        tvGrade.text = "考试总分为：" + gradeText + "分"
        tvType.text = "试卷类型为：" + typeText

        exitBtn.setOnClickListener {
            dismiss()
        }

        examBtn.setOnClickListener {
            // Starting does not dismiss the dialog. The caller closes it in startExamFun if
            // needed.
            startExamFun?.invoke()
        }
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
