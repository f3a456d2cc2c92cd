/*
 * Shows a true/false question as two option rows in radioGroup, A for 正确 and B for 错误, and reports
 * the student's pick. invalidateData inflates and adds the rows. restoreResult marks rows whose
 * letter is among the saved answers. onClick restyles the rows and posts the tapped letter through
 * sendMsg, and showAnalysis styles the rows against trueAnswer and stuAnswer and then disables
 * them. The letter in tv_meta_num is the value all of these compare and send.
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
import model.QuestionList

/**
 * 判断题
 */
class QuestionDetermineWidget : BaseQuestionWidget, View.OnClickListener {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    private var radioGroup: RadioGroup? = null

    override fun setData(
        questionInfo: QuestionList,
        index: Int,
        totalNum: Int,
        sign: String,
        isShowAnswerBtn: Boolean,
        isShowAnalysis: Boolean
    ) {
        super.setData(questionInfo, index, totalNum, sign, isShowAnswerBtn, isShowAnalysis)
        invalidateData()
    }

    override fun invalidateData() {
        radioGroup = findViewById(R.id.radioGroup)

        // Rows are inflated with a null parent, so the XML root's layout params are not applied;
        // paramsRb supplies full width and wrapped height when they are added.
        val trueView = initRadioButton(true)
        val falseView = initRadioButton(false)

        val paramsRb = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        trueView.setOnClickListener(this)
        falseView.setOnClickListener(this)

        radioGroup?.let {
            it.addView(trueView, paramsRb)
            it.addView(falseView, paramsRb)
        }

        // The rows are added before super.invalidateData(), so anything reached from there that
        // walks radioGroup's children finds both options.
        super.invalidateData()
    }

    private fun initRadioButton(trueItem: Boolean): View {
        val view = LayoutInflater.from(mContext)
            .inflate(R.layout.item_question_checkbox, null)

        val tvMetaNum = view.findViewById<TextView>(R.id.tv_meta_num)
        val tvContent = view.findViewById<TextView>(R.id.tv_content)

        if (trueItem) {
            tvMetaNum.text = "A"
            tvContent.text = "正确"
        } else {
            tvMetaNum.text = "B"
            tvContent.text = "错误"
        }

        return view
    }

    override fun initView(attrs: AttributeSet?) {
    }

    /**
     * 显示解析(判断题)
     */
    override fun showAnalysis() {
        super.showAnalysis()
        radioGroup?.let {
            for (i in 0 until it.childCount) {
                val view = it.getChildAt(i)
                val tvMetaNum = view.findViewById<TextView>(R.id.tv_meta_num)
                val tvContent = view.findViewById<TextView>(R.id.tv_content)
                val ivResult = view.findViewById<ImageView>(R.id.ivResult)
                val rlContent = view.findViewById<RelativeLayout>(R.id.rlContent)

                val answerText = tvMetaNum.text.toString()
                // The branch order settles overlap: the correct row takes style 1 even when the
                // student also chose it. Example: trueAnswer "A" and stuAnswer "B" give A style 1
                // and B style 2; stuAnswer "A" gives A style 1 and B style 0.
                when {
                    answerText == mQuestionInfo?.trueAnswer -> setSelectedBg(
                        tvMetaNum,
                        tvContent,
                        rlContent,
                        ivResult,
                        1
                    )
                    answerText == mQuestionInfo?.stuAnswer -> setSelectedBg(
                        tvMetaNum,
                        tvContent,
                        rlContent,
                        ivResult,
                        2
                    )
                    else -> setSelectedBg(tvMetaNum, tvContent, rlContent, ivResult, 0)
                }

                // A disabled row no longer runs its click listener, so the pick cannot change once
                // the analysis is shown.
                view.isEnabled = false
            }
        }
    }

    /**
     * 恢复已选答案的样式(判断题)
     */
    override fun restoreResult(resultData: List<String>?) {
        // Rows whose letter matches an entry are selected with style 3; rows that do not match are
        // not reset, and a null resultData leaves every row unchanged.
        radioGroup?.let {
            for (i in 0 until it.childCount) {
                val view = it.getChildAt(i)
                val tvMetaNum = view.findViewById<TextView>(R.id.tv_meta_num)
                val tvContent = view.findViewById<TextView>(R.id.tv_content)
                val ivResult = view.findViewById<ImageView>(R.id.ivResult)
                val rlContent = view.findViewById<RelativeLayout>(R.id.rlContent)

                resultData?.forEach { data ->
                    if (tvMetaNum.text == data) {
                        view.isSelected = true
                        tvMetaNum.isSelected = true
                        setSelectedBg(tvMetaNum, tvContent, rlContent, ivResult, 3)
                    }
                }
            }
        }
    }

    /**
     * Every tap ends with sendMsg carrying the tapped row's letter, after the rows have been
     * restyled.
     */
    override fun onClick(view: View) {
        radioGroup?.let {
            val childCount = it.childCount
            //先把所有child的view背景都置为原来未选中的状态
            for (i in 0 until childCount) {
                val child = it.getChildAt(i)
                val tvMetaNum = child.findViewById<TextView>(R.id.tv_meta_num)
                val tvContent = child.findViewById<TextView>(R.id.tv_content)
                val ivResult = child.findViewById<ImageView>(R.id.ivResult)
                val rlContent = child.findViewById<RelativeLayout>(R.id.rlContent)
                child.isSelected = false
                tvMetaNum.isSelected = false
                setSelectedBg(tvMetaNum, tvContent, rlContent, ivResult, 0)
            }

            //把点击的view选中
            val tvMetaNum = view.findViewById<TextView>(R.id.tv_meta_num)
            val tvContent = view.findViewById<TextView>(R.id.tv_content)
            val ivResult = view.findViewById<ImageView>(R.id.ivResult)
            val rlContent = view.findViewById<RelativeLayout>(R.id.rlContent)
            if (view.isSelected) {
                view.isSelected = false
                tvMetaNum.isSelected = false
                setSelectedBg(tvMetaNum, tvContent, rlContent, ivResult, 0)
            } else {
                view.isSelected = true
                tvMetaNum.isSelected = true
                setSelectedBg(tvMetaNum, tvContent, rlContent, ivResult, 3)
            }
            sendMsg(tvMetaNum.text.toString())
        }

    }

    /**
     * The event index is mIndex - 1 and the answer is a one-item list. stuIsRight is 1 only when
     * the letter equals trueAnswer, so with trueAnswer "B" a tap on B sends 1 and a tap on A sends
     * 0.
     */
    private fun sendMsg(answer: String) {
        val answerList = arrayListOf<String>()
        answerList.add(answer)
        val msgEvent = ChoiceAnswer()
        msgEvent.index = mIndex - 1
        msgEvent.answer = answerList
        if (answer == mQuestionInfo?.trueAnswer) {
            msgEvent.stuIsRight = 1
        } else {
            msgEvent.stuIsRight = 0
        }
        EventBusUtil.sendEvent(Event(Constants.EventCode.UPDATE_YOUR_ANSWER, msgEvent))
    }
}
