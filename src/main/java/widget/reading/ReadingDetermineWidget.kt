/*
 * Shows a reading true/false question as two inflated option rows, A (正确) and B (错误), placed
 * inside the layout's radio group, and reports the learner's pick over the event bus. setData
 * hands the question to the base class and then builds the rows. A row whose label equals the
 * stored stuAnswer starts selected. Clicking a row resets every row, marks the clicked one and
 * posts a ChoiceAnswer, while showAnalysis restyles each row against trueAnswer and stuAnswer.
 * Rows are found again by walking the group's children, so every child must hold the tv_meta_num,
 * tv_content, ivResult and rlContent views.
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

/**
 * 阅读 判断题
 */
class ReadingDetermineWidget : BaseReadingWidget, View.OnClickListener {
    /**
     * Looked up in invalidateData and null until then; while it is null, onClick and showAnalysis
     * do nothing.
     */
    private var radioGroup: RadioGroup? = null

    constructor(context: Context) : super(context) {
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    }

    override fun initView(attrs: AttributeSet?) {

    }

    override fun setData(
        questionSmall: QuestionSmalls,
        index: Int,
        totalNum: Int,
        isShowAnswerBtn: Boolean,
        isShowAnalysis: Boolean,
        curIndex: Int
    ) {
        super.setData(questionSmall, index, totalNum, isShowAnswerBtn, isShowAnalysis, curIndex)
        // Rows are built only after super.setData, because initRadioButton reads mQuestionSmall to
        // preselect the saved answer.
        invalidateData()

    }

    override fun invalidateData() {
        radioGroup = findViewById(R.id.radioGroup) as RadioGroup?
        val radioButton1 = this.initRadioButton(true)
        val radioButton2 = this.initRadioButton(false)
        val paramsRb = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // The widget itself handles clicks on both rows; see onClick.
        radioButton1.setOnClickListener(this)
        radioButton2.setOnClickListener(this)

        // The true row is added first, so child 0 is A and child 1 is B.
        radioGroup?.addView(radioButton1, paramsRb)
        radioGroup?.addView(radioButton2, paramsRb)


        super.invalidateData()
    }

    /**
     * Inflates one option row, where trueItem picks label A with 正确 or B with 错误. The label text
     * is what gets compared with stuAnswer and trueAnswer and what sendMsg sends, so stored
     * answers are expected to be "A" or "B".
     */
    private fun initRadioButton(trueItem: Boolean): View {

        val view =
            LayoutInflater
                .from(mContext)
                .inflate(R.layout.item_question_checkbox, null)
        val tvMetaNum: TextView = view.findViewById(R.id.tv_meta_num)
        val tvContent: TextView = view.findViewById(R.id.tv_content)
        val ivResult: ImageView = view.findViewById(R.id.ivResult)
        val rlContent: RelativeLayout = view.findViewById(R.id.rlContent)

        if (trueItem) {
            tvMetaNum.text = "A"
            tvContent.text = "正确"
        } else {
            tvMetaNum.text = "B"
            tvContent.text = "错误"
        }


        // With stuAnswer "B", only the 错误 row passes. A null question, or an answer other than A
        // or B, leaves both rows unselected. Mode 3 is the same one onClick uses for a newly
        // chosen row.
        if (mQuestionSmall?.stuAnswer == tvMetaNum.text.toString()) {
            view.isSelected = true
            tvMetaNum.isSelected = true
            this.setSelectedBg(tvMetaNum, tvContent, rlContent, ivResult, 3)
        }

        return view
    }

    override fun showAnalysis() {
        super.showAnalysis()
        if (radioGroup != null) {
            val radioGroupNum = radioGroup!!.childCount
            for (i in 0 until radioGroupNum) {
                val view = radioGroup!!.getChildAt(i)
                val tvMetaNum: TextView = view.findViewById(R.id.tv_meta_num)
                val tvContent: TextView = view.findViewById(R.id.tv_content)
                val ivResult: ImageView = view.findViewById(R.id.ivResult)
                val rlContent: RelativeLayout = view.findViewById(R.id.rlContent)

                // Cases are tried in order. The correct row gets mode 1 even when the learner
                // picked it, mode 2 goes only to a picked row that is wrong, and the rest get 0.
                // For example, trueAnswer "A" and stuAnswer "B" give A mode 1 and B mode 2.
                val checkItem = tvMetaNum.text.toString()
                if (checkItem == mQuestionSmall?.trueAnswer) {
                    this.setSelectedBg(tvMetaNum, tvContent, rlContent, ivResult, 1)
                } else if (checkItem == mQuestionSmall?.stuAnswer) {
                    this.setSelectedBg(tvMetaNum, tvContent, rlContent, ivResult, 2)
                } else {
                    this.setSelectedBg(tvMetaNum, tvContent, rlContent, ivResult, 0)
                }
            }
        }
    }

    override fun onClick(view: View) {
        if (radioGroup != null) {
            val radioGroupNum = radioGroup!!.childCount
            for (i in 0 until radioGroupNum) {
                val child = radioGroup!!.getChildAt(i)
                val tvMetaNum: TextView = child.findViewById(R.id.tv_meta_num)
                val tvContent: TextView = child.findViewById(R.id.tv_content)
                val ivResult: ImageView = child.findViewById(R.id.ivResult)
                val rlContent: RelativeLayout = child.findViewById(R.id.rlContent)

                // Resetting every row first keeps at most one row selected, as in a radio group.
                child.isSelected = false
                tvMetaNum.isSelected = false
                this.setSelectedBg(tvMetaNum, tvContent, rlContent, ivResult, 0)
            }

            val tvMetaNum: TextView = view.findViewById(R.id.tv_meta_num)
            val tvContent: TextView = view.findViewById(R.id.tv_content)
            val ivResult: ImageView = view.findViewById(R.id.ivResult)
            val rlContent: RelativeLayout = view.findViewById(R.id.rlContent)
            if (view.isSelected) {
                //取消选中
                view.isSelected = false
                tvMetaNum.isSelected = false
                this.setSelectedBg(tvMetaNum, tvContent, rlContent, ivResult, 0)
            } else {
                //选中
                view.isSelected = true
                tvMetaNum.isSelected = true
                this.setSelectedBg(tvMetaNum, tvContent, rlContent, ivResult, 3)
            }
            // Whichever branch runs, the clicked row's label is sent.
            sendMsg(tvMetaNum.text.toString())
        }
    }

    private fun sendMsg(answer: String) {
        val answerList = ArrayList<String>()
        answerList.add(answer)
        val msgEvent  = ChoiceAnswer()
        // Both base counters are shifted down by one before sending, so a counter of 1 goes out as
        // 0.
        msgEvent.index = mCurIndex - 1
        msgEvent.smallIndex = mSmallIndex - 1
        msgEvent.smallAnswer = answer
        // Correctness is decided by comparing the label with trueAnswer. A null question counts as
        // wrong (0).
        if (answer == mQuestionSmall?.trueAnswer) {
            msgEvent.stuIsRightSmall = 1
        }else{
            msgEvent.stuIsRightSmall = 0
        }
        EventBusUtil.sendEvent(Event(Constants.EventCode.UPDATE_YOUR_ANSWER, msgEvent))
    }
}
