/*
 * Collects a free-text answer from etYourAnswers and posts it as an UPDATE_YOUR_ANSWER event on
 * every edit; restoreResult puts the first saved answer back into the field.
 */
package widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText

import com.briteria.main.R

import contants.Constants

import eventbus.EventBusUtil

import model.ChoiceAnswer
import model.Event
import model.QuestionList

/**
 * 问答题
 */
class QuestionEssayWidget : BaseQuestionWidget {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    private var etYourAnswers: EditText? = null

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
        etYourAnswers = findViewById<EditText>(R.id.etYourAnswers)
        // The watcher is attached before super.invalidateData(), so text set from there, such as
        // by restoreResult, is also sent as an event.
        etYourAnswers?.addTextChangedListener(onTextChangedListener)
        super.invalidateData()
    }

    private val onTextChangedListener = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
        }

        // The whole current text is sent on each change, not just the edited part.
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            sendMsg(etYourAnswers?.text.toString())
        }

        override fun afterTextChanged(editable: Editable) {
        }

    }

    override fun initView(attrs: AttributeSet?) {
    }

    override fun restoreResult(resultData: List<String>?) {
        if (!resultData.isNullOrEmpty()) {
            etYourAnswers?.setText(resultData[0])
        }
    }

    /**
     * 发送我的答案集
     */
    fun sendMsg(answer: String) {
        val answerList = arrayListOf<String>()
        answerList.add(answer)
        val msgEvent = ChoiceAnswer()
        msgEvent.index = mIndex - 1
        msgEvent.answer = answerList
        // Any non-empty text is reported with stuIsRight 1 and empty text with 0, so "a" counts
        // the same as a full answer and nothing is compared with a correct answer.
        if (answer.length > 0) {
            msgEvent.stuIsRight = 1
        } else {
            msgEvent.stuIsRight = 0
        }
        EventBusUtil.sendEvent(Event(Constants.EventCode.UPDATE_YOUR_ANSWER, msgEvent))
    }
}
