/*
 * Renders one single- or multiple-choice small question as a column of option views inside
 * radioGroup and reports the student's choice. setData hands the question to the base class and
 * then builds the options, marking those found in stuAnswer_2 as selected. Each tap toggles the
 * tapped option's isSelected flag, which is the only record of the selection. sendMsg then gathers
 * every selected label into one answer and posts it through EventBusUtil. showAnalysis restyles
 * the options by comparing their labels with the student's answer and the true answer.
 */
package widget.reading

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
import model.QuestionSmalls
import model.SmallItems
import util.GlideUtils
import util.ListStringUtil

/**
 * Description: 选择题控件（单选多选）
 */
class ReadingChoiceWidget : BaseReadingWidget, View.OnClickListener {
    private var radioGroup: RadioGroup? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    override fun initView(attrs: AttributeSet?) {
    }

    override fun setData(questionSmall: QuestionSmalls,
                         index: Int,
                         totalNum: Int,
                         isShowAnswerBtn: Boolean,
                         isShowAnalysis: Boolean,
                         curIndex: Int) {
        super.setData(questionSmall, index, totalNum, isShowAnswerBtn, isShowAnalysis, curIndex)

        invalidateData()
    }

    override fun invalidateData() {
        // The group is looked up here because the options are added to it below, and showAnalysis
        // and sendMsg read them back from it.
        radioGroup = findViewById(R.id.radioGroup)
        mQuestionSmall?.smallItems?.let { list: List<SmallItems> ->
            list.forEach {
                val smallItemView: View = initRadioButton(it)
                // Explicit params are needed because the item is inflated without a parent, so the
                // layout params on its XML root are not applied.
                val paramsRb = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT)
                smallItemView.setOnClickListener(this)
                radioGroup?.addView(smallItemView, paramsRb)
            }
        }

        super.invalidateData()
    }

    /**
     * 初始化选择项View
     */
    private fun initRadioButton(smallItem: SmallItems): View {
        val smallItemView = LayoutInflater.from(mContext).inflate(R.layout.item_question_checkbox, null)
        val tvMetaNum = smallItemView.findViewById<TextView>(R.id.tv_meta_num)
        val tvContent = smallItemView.findViewById<TextView>(R.id.tv_content)
        val ivImage = smallItemView.findViewById<ImageView>(R.id.ivImage)
        val ivResult = smallItemView.findViewById<ImageView>(R.id.ivResult)
        val rlContent = smallItemView.findViewById<RelativeLayout>(R.id.rlContent)

        tvMetaNum.text = smallItem.control
        tvContent.text = smallItem.details
        mContext?.let {
            val picItemUrl = smallItem.picItemUrl
            // An option whose picture URL is null or empty leaves ivImage untouched.
            if (picItemUrl != null && picItemUrl.isNotEmpty()) {
                GlideUtils.loadWholeImage(it, picItemUrl, ivImage)
            }
        }

        // 获得用户此题小题的选择（可能为多选）关于控件状态的赋值在此处
        mQuestionSmall?.stuAnswer_2?.forEach {
            // Matching uses the option's control text, so stuAnswer_2 must hold the same labels
            // that the options display.
            if (it == tvMetaNum.text) {
                smallItemView.isSelected = true
                tvMetaNum.isSelected = true
                setSelectedBg(tvMetaNum, tvContent, rlContent, ivResult, 3)
            }
        }

        return smallItemView
    }

    override fun showAnalysis() {
        super.showAnalysis()

        // 根据正确（即刻）答案给控件赋状态
        radioGroup?.apply {
            val childCount = this.childCount
            for (i in 0 until childCount) {
                val smallItemView = this.getChildAt(i)
                val tvMetaNum = smallItemView.findViewById<TextView>(R.id.tv_meta_num)
                val tvContent = smallItemView.findViewById<TextView>(R.id.tv_content)
                val ivResult = smallItemView.findViewById<ImageView>(R.id.ivResult)
                val rlContent = smallItemView.findViewById<RelativeLayout>(R.id.rlContent)

                val yourAnswer = mQuestionSmall?.stuAnswer_2
                val rightAnswer = mQuestionSmall?.trueAnswer_2
                val currMeta = tvMetaNum.text.toString()
                yourAnswer?.forEach {
                    if (it == currMeta) {
                        setSelectedBg(tvMetaNum, tvContent, rlContent, ivResult, 2)
                    }
                }
                // The true answer is applied after the student's answer, so an option that was
                // both chosen and correct gets 1 in its last setSelectedBg call.
                rightAnswer?.forEach {
                    if (it == currMeta) {
                        setSelectedBg(tvMetaNum, tvContent, rlContent, ivResult, 1)
                    }
                }
            }
        }
    }

    /**
     * Only the tapped view is toggled, which lets several options be selected at the same time.
     */
    override fun onClick(smallItemView: View) {
        val tvMetaNum = smallItemView.findViewById<TextView>(R.id.tv_meta_num)
        val tvContent = smallItemView.findViewById<TextView>(R.id.tv_content)
        val ivResult = smallItemView.findViewById<ImageView>(R.id.ivResult)
        val rlContent = smallItemView.findViewById<RelativeLayout>(R.id.rlContent)
        if (smallItemView.isSelected) {
            smallItemView.isSelected = false
            tvMetaNum.isSelected = false
            setSelectedBg(tvMetaNum, tvContent, rlContent, ivResult, 0)
        } else {
            smallItemView.isSelected = true
            tvMetaNum.isSelected = true
            setSelectedBg(tvMetaNum, tvContent, rlContent, ivResult, 3)
        }

        // The answer is sent on every tap, including a deselection, so the activity receives the
        // full current answer after each change.
        sendMsg()
    }

    /**
     * 向activity发送作答接口（当答案被选中/取消选中时）
     */
    private fun sendMsg() {
        // Labels are collected in the order of radioGroup's children, so the answer lists options
        // in display order, whatever order they were tapped in.
        val answerList: ArrayList<String> = arrayListOf()
        radioGroup?.apply {
            val childCount = this.childCount
            for (i in 0 until childCount) {
                val smallItemView = this.getChildAt(i)
                val tvMetaNum = smallItemView.findViewById<TextView>(R.id.tv_meta_num)
                if (smallItemView.isSelected) {
                    answerList.add(tvMetaNum.text.toString())
                }
            }
        }

        // The joined answer counts as right only when it equals trueAnswer exactly as one string.
        // For example, a joined "A,C" checked against a trueAnswer of "C,A" gives 0.
        val smallAnswer: String = ListStringUtil.listToString(answerList, ',')
        val msgEvent = ChoiceAnswer()
        // Both indexes are reduced by one to match the positions the activity keeps: an mCurIndex
        // of 3 is sent as index 2.
        msgEvent.index = mCurIndex - 1 // 当前大题（在activity中存放positon值）
        msgEvent.smallIndex = mSmallIndex - 1// 当前小题(在activity中存放positon值)
        msgEvent.smallAnswer = smallAnswer
        msgEvent.stuIsRightSmall = if (smallAnswer == mQuestionSmall?.trueAnswer) {
            1
        } else {
            0
        }

        EventBusUtil.sendEvent(Event(Constants.EventCode.UPDATE_YOUR_ANSWER, msgEvent))
    }
}
