/*
 * Renders one choice question as a list of option rows and reports the learner's picks. setData
 * hands the question to the base class and then builds one inflated row per questionItems entry
 * inside radioGroup. Tapping a row toggles its selected flag and at once sends every selected
 * option label, with a right/wrong flag, as an event. The rows' isSelected flags are the only
 * record of the answer: restoreResult sets them from saved labels, sendMsg reads them back, and
 * showAnalysis marks rows against the stored and correct answers and then disables them.
 */
package widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.briteria.main.R
import contants.Constants
import eventbus.EventBusUtil
import model.ChoiceAnswer
import model.Event
import model.QuestionItems
import model.QuestionList
import util.GlideUtils
import util.ListStringUtil

class QuestionChoiceWidget : BaseQuestionWidget, View.OnClickListener {


    /**
     * This stays null until invalidateData looks it up, so restoreResult and showAnalysis skip
     * their row work if they are called before setData.
     */
    private var radioGroup: RadioGroup? = null


    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)


    override fun setData(
        questionInfo: QuestionList,
        index: Int,
        totalNum: Int,
        sign: String,
        isShowAnswerBtn: Boolean,
        isShowAnalysis: Boolean
    ) {
        super.setData(questionInfo, index, totalNum, sign, isShowAnswerBtn, isShowAnalysis)
        // The rows are built only after the base class has handled the new question data.
        invalidateData()
    }

    override fun initView(attrs: AttributeSet?) {

    }

    override fun invalidateData() {
        radioGroup = findViewById(R.id.radioGroup) as RadioGroup?

        val list = mQuestionInfo?.questionItems

        // Each option becomes one row, added in list order; a null questionItems list adds
        // nothing.
        list?.forEach {
            val rb = initRadioButton(it)
            val paramsRb = LinearLayout.LayoutParams(
                RadioGroup.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // The widget handles every row's clicks itself, so onClick gets the tapped row and
            // sendMsg can rescan all rows.
            rb.setOnClickListener(this)
            radioGroup?.addView(rb, paramsRb)
        }
        super.invalidateData()
    }

    private fun initRadioButton(questionItems: QuestionItems): View {
        // The row is inflated with no parent, so it has no layout params until addView supplies
        // the full-width, wrap-height ones.
        val rb = LayoutInflater.from(mContext).inflate(R.layout.item_question_checkbox, null)
        val tvMetaNum = rb.findViewById(R.id.tv_meta_num) as TextView
        val tvContent = rb.findViewById(R.id.tv_content) as TextView
        val ivImage = rb.findViewById(R.id.ivImage) as ImageView
        // The text put in tv_meta_num here is the key that showAnalysis, restoreResult and sendMsg
        // compare against answer strings.
        tvMetaNum.text = questionItems.control
        tvContent.text = questionItems.details
        mContext?.apply {
            // The image is loaded only when a picture URL is present and mContext is non-null.
            if (!questionItems.picItemUrl.isNullOrEmpty())
                GlideUtils.loadWholeImage(this, questionItems.picItemUrl, ivImage)
        }

        return rb
    }

    override fun showAnalysis() {
        super.showAnalysis()

        if (radioGroup != null) {
            var i = 0
            val count = radioGroup?.childCount
            while (i < count!!) {
                val view = radioGroup?.getChildAt(i)
                i++
                val tvMetaNum = view?.findViewById(R.id.tv_meta_num) as TextView
                val tvContent = view?.findViewById(R.id.tv_content) as TextView
                val ivResult = view.findViewById(R.id.ivResult) as ImageView
                val rlContent = view.findViewById(R.id.rlContent) as RelativeLayout

                val myAnswerList = mQuestionInfo?.stuAnswer_2
                val trueList = mQuestionInfo?.trueAnswer_2
                val answerNumber = tvMetaNum.text.toString()
                myAnswerList?.forEach {
                    if (it == answerNumber) {
                        // 在选择当中的题目，显示我的答案框
                        setSelectedBg(tvMetaNum, tvContent, rlContent, ivResult, 2)
                    }
                }

                // This pass runs after the stuAnswer_2 pass, so an option that is both picked and
                // correct ends with code 1. For example, with picked ["A"] and correct ["A","C"],
                // A gets 2 then 1, C gets 1, and B is left as it was.
                trueList?.forEach {
                    if (it == answerNumber) {
                        // 正确答案
                        setSelectedBg(tvMetaNum, tvContent, rlContent, ivResult, 1)
                    }
                }

                // Clicks on a disabled view do not reach onClick, so the marked result can no
                // longer be changed by tapping.
                view.isEnabled = false
            }
        }



    }

    /**
     * Marks each row whose label equals an entry of resultData as selected with code 3, the same
     * state a tap gives. Rows not listed are left as they are, and a null list changes nothing.
     */
    override fun restoreResult(resultData: List<String>?) {
        if (radioGroup != null) {
            var i = 0
            val count = radioGroup?.childCount
            while (i < count!!) {
                val view = radioGroup?.getChildAt(i)
                i++
                val tvMetaNum = view?.findViewById(R.id.tv_meta_num) as TextView
                val tvContent = view?.findViewById(R.id.tv_content) as TextView
                val ivResult = view.findViewById(R.id.ivResult) as ImageView
                val rlContent = view.findViewById(R.id.rlContent) as RelativeLayout

                resultData?.forEach {
                    if (tvMetaNum.text == it) {
                        view.isSelected = true
                        tvMetaNum.isSelected = true
                        setSelectedBg(tvMetaNum, tvContent, rlContent, ivResult, 3)
                    }
                }
            }
        }


    }

    /**
     * Toggles the tapped row: a selected row goes back to code 0, and an unselected one becomes
     * selected with code 3. Each row toggles on its own, so several rows can be selected at once,
     * and every tap sends the updated answer.
     */
    override fun onClick(view: View) {

        val tvMetaNum = view.findViewById(R.id.tv_meta_num) as TextView
        val tvContent = view.findViewById(R.id.tv_content) as TextView
        val ivResult = view.findViewById(R.id.ivResult) as ImageView
        val rlContent = view.findViewById(R.id.rlContent) as RelativeLayout

        if (view.isSelected) {
            view.isSelected = false
            tvMetaNum.isSelected = false
            setSelectedBg(tvMetaNum, tvContent, rlContent, ivResult, 0)

        } else {
            view.isSelected = true
            tvMetaNum.isSelected = true
            setSelectedBg(tvMetaNum, tvContent, rlContent, ivResult, 3)
        }

        sendMsg()
    }


    /**
     * Builds the current answer from the rows' selected flags and posts it, with its index and
     * correctness, on the event bus as UPDATE_YOUR_ANSWER.
     */
    private fun sendMsg() {

        val answerList = ArrayList<String>()
        val childCount = radioGroup?.childCount
        var child: View
        // Rows are scanned in display order, so answerList follows option order rather than tap
        // order. For example, tapping the rows labelled C then A gives [A, C].
        for (i in 0 until (childCount ?: 0)) {
            child = radioGroup!!.getChildAt(i)
            val tvMetaNum = child.findViewById(R.id.tv_meta_num) as TextView
            if (child.isSelected)
                answerList.add(tvMetaNum.text.toString())
        }

        val msgEvent = ChoiceAnswer()
        // The event carries mIndex minus one; for example, mIndex 3 sends index 2.
        msgEvent.index = mIndex - 1
        msgEvent.answer = answerList

        val stuAnswer = ListStringUtil.listToString(answerList, ',')
        // The answer counts as right only when the joined string equals trueAnswer exactly, so a
        // partial selection is marked 0.
        if (stuAnswer == mQuestionInfo?.trueAnswer) {
            msgEvent.stuIsRight = 1
        } else {
            msgEvent.stuIsRight = 0
        }
        EventBusUtil.sendEvent(Event(Constants.EventCode.UPDATE_YOUR_ANSWER, msgEvent))
    }
}
