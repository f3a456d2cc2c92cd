/*
 * Shows a reading question's options as selectable rows in a RadioGroup and reports the chosen
 * option over the event bus. setData passes the question to the base class and then builds the
 * rows in invalidateData. showAnalysis later recolours the rows by comparing their labels with
 * trueAnswer and stuAnswer. Clicking a row clears every row, marks the clicked one and sends a
 * ChoiceAnswer event. Rows are matched to answers by the text of their number label.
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

class ReadingSingleChoiceWidget : BaseReadingWidget, View.OnClickListener {

    /**
     * This stays null until invalidateData runs, so showAnalysis and onClick do nothing before
     * then.
     */
    private var radioGroup: RadioGroup? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun initView(attrs: AttributeSet?) {}

    override fun setData(
        questionSmall: QuestionSmalls,
        index: Int,
        totalNum: Int,
        isShowAnswerBtn: Boolean,
        isShowAnalysis: Boolean,
        curIndex: Int
    ) {
        super.setData(questionSmall, index, totalNum, isShowAnswerBtn, isShowAnalysis, curIndex)
        invalidateData()
    }

    override fun invalidateData() {
        radioGroup = findViewById(R.id.radioGroup)
        // A null question or null smallItems adds no rows; otherwise one row is added per item, in
        // list order.
        mQuestionSmall?.smallItems?.forEach { smallItem ->
            val view = initRadioButton(smallItem)
            // The rows are inflated without a parent, so these params give each row full width and
            // content height.
            val paramsRb = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            view.setOnClickListener(this)
            if (null != radioGroup) {
                radioGroup?.addView(view, paramsRb)
            }
        }
        super.invalidateData()
    }

    private fun initRadioButton(smallItem: SmallItems): View {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_question_checkbox, null)
        val btnNumber: TextView = view.findViewById(R.id.tv_meta_num)
        val btnContent: TextView = view.findViewById(R.id.tv_content)
        val ivImage: ImageView = view.findViewById(R.id.ivImage)
        val ivResult: ImageView = view.findViewById(R.id.ivResult)
        val rlContent: RelativeLayout = view.findViewById(R.id.rlContent)
        btnNumber.text = smallItem.control
        btnContent.text = smallItem.details
        // The image loads only when a context exists and the item has a non-empty URL; otherwise
        // ivImage is left as inflated.
        if (mContext != null) {
            if (!smallItem.picItemUrl.isNullOrEmpty()) {
                GlideUtils.loadWholeImage(mContext!!, smallItem.picItemUrl, ivImage)
            }
        }
        // This restores a saved answer: the row whose label equals stuAnswer starts selected with
        // background state 3, the same state a click applies.
        if (mQuestionSmall?.stuAnswer == btnNumber.text) {
            view.isSelected = true
            btnNumber.isSelected = true
            setSelectedBg(btnNumber, btnContent, rlContent, ivResult, 3)
        }
        return view
    }

    override fun showAnalysis() {
        super.showAnalysis()
        radioGroup?.apply {
            val count: Int = childCount
            (0 until count).forEach {
                val view: View = getChildAt(it)
                val btnNumber: TextView = view.findViewById(R.id.tv_meta_num)
                val btnContent: TextView = view.findViewById(R.id.tv_content)
                val ivResult: ImageView = view.findViewById(R.id.ivResult)
                val rlContent: RelativeLayout = view.findViewById(R.id.rlContent)
                val tagStr: String = btnNumber.text.toString()

                val stuAnswer: String? = mQuestionSmall?.stuAnswer
                // The correct option gets state 1 even when it is the student's answer. A
                // different option the student picked gets 2, and every other row gets 0.
                if (tagStr == mQuestionSmall?.trueAnswer) {
                    setSelectedBg(btnNumber, btnContent, rlContent, ivResult, 1)
                } else {
                    if (tagStr == stuAnswer) {
                        setSelectedBg(btnNumber, btnContent, rlContent, ivResult, 2)
                    } else {
                        setSelectedBg(btnNumber, btnContent, rlContent, ivResult, 0)
                    }
                }
            }
        }
    }

    override fun onClick(view: View) {
        radioGroup?.apply {
            // 先解除前面的选择状态
            val count = childCount
            (0 until count).forEach {
                val child = getChildAt(it)
                val btnNumber: TextView = child.findViewById(R.id.tv_meta_num)
                val btnContent: TextView = child.findViewById(R.id.tv_content)
                val ivResult: ImageView = child.findViewById(R.id.ivResult)
                val rlContent: RelativeLayout = child.findViewById(R.id.rlContent)
                child.isSelected = false
                btnNumber.isSelected = false
                setSelectedBg(btnNumber, btnContent, rlContent, ivResult, 0)
            }

            // 然后选择当前选项
            val btnNumber: TextView = view.findViewById(R.id.tv_meta_num)
            val btnContent: TextView = view.findViewById(R.id.tv_content)
            val ivResult: ImageView = view.findViewById(R.id.ivResult)
            val rlContent: RelativeLayout = view.findViewById(R.id.rlContent)
            // The loop above has already cleared the clicked row, so isSelected is false here and
            // the row is selected with state 3.
            if (view.isSelected) {
                view.isSelected = false
                btnNumber.isSelected = false
                // 设置背景
                setSelectedBg(btnNumber, btnContent, rlContent, ivResult, 0)
            } else {
                view.isSelected = true
                btnNumber.isSelected = true
                // 设置背景
                setSelectedBg(btnNumber, btnContent, rlContent, ivResult, 3)
            }
            // This is sent on every click, with the row's label as the answer.
            sendMsg(btnNumber.text.toString())
        }
    }

    /**
     * Wraps the answer in a ChoiceAnswer tagged with the question and sub-question positions and
     * whether it matches trueAnswer, then posts it with code UPDATE_YOUR_ANSWER.
     */
    private fun sendMsg(answer: String) {
        val answerList = ArrayList<String>()
        answerList.add(answer)
        val msgEvent = ChoiceAnswer()
        // Both indices are stored one lower; for example, mCurIndex 3 gives index 2.
        msgEvent.index = mCurIndex - 1
        msgEvent.smallIndex = mSmallIndex - 1
        msgEvent.smallAnswer = answer
        // Only an exact string match with trueAnswer counts as right (1); anything else, including
        // a null trueAnswer, gives 0.
        if (answer == mQuestionSmall?.trueAnswer) {
            msgEvent.stuIsRightSmall = 1
        } else {
            msgEvent.stuIsRightSmall = 0
        }
        EventBusUtil.sendEvent(Event(Constants.EventCode.UPDATE_YOUR_ANSWER, msgEvent))
    }
}
