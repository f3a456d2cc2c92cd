/*
 * Shows a reading essay question as a text field and posts the field's full text over the event
 * bus as the learner's answer on every edit. setData stores the question through the base class.
 * invalidateData then finds the field, attaches the watcher and fills in the saved stuAnswer.
 */
package widget.reading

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
import model.QuestionSmalls

/**
 * 阅读理解 作文
 */
class ReadingEssayWidget : BaseReadingWidget {
    private var etYourAnswers: EditText? = null
    private val onTextChangedListener = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Reads the whole field rather than the changed slice s, so each event carries the
            // complete current answer.
            val answer = etYourAnswers?.text.toString()
            sendMsg(answer)
        }

        override fun afterTextChanged(s: Editable) {

        }
    }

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
        invalidateData()
    }

    override fun invalidateData() {
        etYourAnswers = findViewById(R.id.etYourAnswers)
        etYourAnswers?.addTextChangedListener(onTextChangedListener)
        // The watcher is attached first, so restoring the saved answer also triggers it once and
        // posts that answer.
        etYourAnswers?.setText(mQuestionSmall?.stuAnswer)
        super.invalidateData()
    }

    private fun sendMsg(answer: String) {
        val answerList = ArrayList<String>()
        answerList.add(answer)
        val msgEvent  = ChoiceAnswer()
        msgEvent.index = mCurIndex - 1
        msgEvent.smallIndex = mSmallIndex - 1
        msgEvent.smallAnswer = answer
        // No grading happens here: any non-empty text is flagged 1 and an empty field 0.
        if(answer.isNotEmpty()) {
            msgEvent.stuIsRightSmall = 1
        }else{
            msgEvent.stuIsRightSmall = 0
        }
        EventBusUtil.sendEvent(Event(Constants.EventCode.UPDATE_YOUR_ANSWER, msgEvent))
    }
}
