/*
 * Shows a single-choice question as a list of inflated option rows inside a RadioGroup, highlights
 * the picked row and reports each pick as an answer event. setData passes the question to the base
 * class, then invalidateData builds one row per question item and routes each row's clicks to
 * onClick. onClick clears every row, highlights the clicked one and hands its option label to
 * sendMsg, which posts a ChoiceAnswer through EventBusUtil. restoreResult re-highlights rows whose
 * label matches saved answers, and showAnalysis marks rows against the true and student answers
 * and then disables them. Rows are matched to answers only by the text in tv_meta_num.
 */
package widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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

class QuestionSingleChoiceWidget : BaseQuestionWidget, View.OnClickListener {
    /**
     * Set in invalidateData. Until then it is null, and every method that walks the rows does
     * nothing while it is null.
     */
    private var radioGroup: RadioGroup? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)


    override fun setData(questionInfo: QuestionList, index: Int, totalNum: Int, sign: String, isShowAnswerBtn: Boolean, isShowAnalysis: Boolean) {
        super.setData(questionInfo, index, totalNum, sign, isShowAnswerBtn, isShowAnalysis)
        // invalidateData reads mQuestionInfo, so it runs only after the base setData has been
        // given the question.
        invalidateData()
    }

    override fun invalidateData() {
        radioGroup = findViewById(R.id.radioGroup)
        // A null question or a null item list adds no rows. Rows are added in item order, so child
        // i of the group belongs to questionItems[i].
        mQuestionInfo?.questionItems?.forEach {
            val radioButton = initRadioButton(it)
            val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            radioButton.setOnClickListener(this)
            radioGroup?.addView(radioButton, params)
        }
        // The base step runs only once all option rows are in the group.
        super.invalidateData()
    }

    private fun initRadioButton(questionItems: QuestionItems): View {
        // Inflating with a null parent drops the root's XML layout params. invalidateData supplies
        // match-parent width and wrap-content height when it adds the row.
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_question_checkbox, null)
        val tvMetaNum: TextView = view.findViewById(R.id.tv_meta_num)
        val tvContent: TextView = view.findViewById(R.id.tv_content)
        val ivImage: ImageView = view.findViewById(R.id.ivImage)
        // This label is the value that onClick, restoreResult and showAnalysis compare against
        // answers.
        tvMetaNum.text = questionItems.control
        tvContent.text = questionItems.details
        mContext?.let {
            // No image is loaded when the URL is null or empty, or when mContext is null, so
            // ivImage stays as inflated.
            if (!questionItems.picItemUrl.isNullOrEmpty()) {
                GlideUtils.loadWholeImage(it,questionItems.picItemUrl,ivImage)
            }
        }
        return view
    }

    override fun initView(attrs: AttributeSet?) {

    }

    /**
     * 显示结果
     */
    override fun showAnalysis() {
        super.showAnalysis()
        val radioGroup = this.radioGroup
        if (radioGroup != null) {
            val count = radioGroup.childCount
            for (i in 0 until count) {
                val radioButton = radioGroup.getChildAt(i)
                val tvMetaNum: TextView = radioButton.findViewById(R.id.tv_meta_num)
                val tvContent: TextView = radioButton.findViewById(R.id.tv_content)
                val ivResult: ImageView = radioButton.findViewById(R.id.ivResult)
                val rlContent: RelativeLayout = radioButton.findViewById(R.id.rlContent)
                val text = tvMetaNum.text.toString()
                // Branches are tried in order, so a row equal to both trueAnswer and stuAnswer
                // gets mode 1. For example, with trueAnswer "B" and stuAnswer "C", row B gets 1,
                // row C gets 2 and every other row gets 0.
                when (text) {
                //标准答案和回答结果相等为回答正确
                    mQuestionInfo?.trueAnswer -> {
                        setSelectedBg(tvMetaNum, tvContent, rlContent, ivResult, 1)
                    }
                    mQuestionInfo?.stuAnswer -> {
                        setSelectedBg(tvMetaNum, tvContent, rlContent, ivResult, 2)
                    }
                    else -> {
                        setSelectedBg(tvMetaNum, tvContent, rlContent, ivResult, 0)
                    }
                }
                // Disabling each row keeps later clicks from changing the result being shown.
                radioButton.isEnabled = false
            }
        }
    }

    /**
     * 回溯答案
     */
    override fun restoreResult(resultData: List<String>?) {
        val radioGroup = this.radioGroup
        if (radioGroup != null) {
            val count = radioGroup.childCount
            for (i in 0 until count) {
                val radioButton = radioGroup.getChildAt(i)
                val tvMetaNum: TextView = radioButton.findViewById(R.id.tv_meta_num)
                val tvContent: TextView = radioButton.findViewById(R.id.tv_content)
                val ivResult: ImageView = radioButton.findViewById(R.id.ivResult)
                val rlContent: RelativeLayout = radioButton.findViewById(R.id.rlContent)
                // Any row whose label equals some entry in resultData is marked selected with mode
                // 3. A null resultData leaves every row untouched, and rows that match nothing are
                // not reset.
                if (resultData != null) {
                    for (str in resultData) {
                        val text = tvMetaNum.text
                        if (text == str) {
                            radioButton.isSelected = true
                            tvMetaNum.isSelected = true
                            setSelectedBg(tvMetaNum, tvContent, rlContent, ivResult, 3)
                        }
                    }
                }
            }
        }
    }

    override fun onClick(view: View) {
        val radioGroup = this.radioGroup
        if (radioGroup != null) {
            val childCount = radioGroup.childCount
            for (index in 0 until childCount) {
                val viewChild = radioGroup.getChildAt(index)
                val viewTvMetaNum: TextView = viewChild.findViewById(R.id.tv_meta_num)
                val viewTvContent: TextView = viewChild.findViewById(R.id.tv_content)
                val ivResult: ImageView = viewChild.findViewById(R.id.ivResult)
                val rlContent: RelativeLayout = viewChild.findViewById(R.id.rlContent)
                // Every row, the clicked one included, is cleared first, so at most one row stays
                // highlighted afterwards.
                viewChild.isSelected = false
                viewTvMetaNum.isSelected = false
                setSelectedBg(viewTvMetaNum, viewTvContent, rlContent, ivResult, 0)
            }
            val tvMetaNum: TextView = view.findViewById(R.id.tv_meta_num)
            val tvContent: TextView = view.findViewById(R.id.tv_content)
            val ivResult: ImageView = view.findViewById(R.id.ivResult)
            val rlContent: RelativeLayout = view.findViewById(R.id.rlContent)
            if (view.isSelected) {
                view.isSelected = false
                tvMetaNum.isSelected = false
                setSelectedBg(tvMetaNum, tvContent, rlContent, ivResult, 0)
            } else {
                view.isSelected = true
                tvMetaNum.isSelected = true
                setSelectedBg(tvMetaNum, tvContent, rlContent, ivResult, 3)
            }
            // The clicked row's label is sent on each click, whichever branch ran above.
            sendMsg(tvMetaNum.text.toString())
        }
    }

    /**
     * 发送答案
     */
    private fun sendMsg(answer: String) {
        val answerList = ArrayList<String>()
        answerList.add(answer)
        val msgEvent = ChoiceAnswer()
        // The event index is mIndex minus one; for example, mIndex 3 gives index 2.
        msgEvent.index = mIndex - 1
        msgEvent.answer = answerList
        // Only an exact match with trueAnswer counts as right. If mQuestionInfo is null, the
        // comparison is false and stuIsRight is 0.
        if (answer == mQuestionInfo?.trueAnswer) {
            msgEvent.stuIsRight = 1
        } else {
            msgEvent.stuIsRight = 0
        }
        EventBusUtil.sendEvent(Event(Constants.EventCode.UPDATE_YOUR_ANSWER, msgEvent))
    }
}
