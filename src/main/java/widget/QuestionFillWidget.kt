/*
 * Shows a fill-in-the-blank question: each occurrence of the sign in the stem becomes a numbered,
 * underlined, clickable marker, and one numbered edit box per question item is added below the
 * stem. answerMap ties marker number to edit box, so tapping a marker focuses its box. Every text
 * change runs sendMsg, which copies all box texts into answerList and into each item's stuAnswer,
 * compares them with the items' details and posts an UPDATE_YOUR_ANSWER event. invalidateData
 * builds views from the question data held by the base class, so setData must come first.
 */
package widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import com.briteria.main.R

import contants.Constants

import eventbus.EventBusUtil

import model.ChoiceAnswer
import model.Event
import model.QuestionItems
import model.QuestionList

import util.DisplayUtils
import util.ListStringUtil
import util.extended.hideKeyBoard
import util.extended.openKeyBoard

class QuestionFillWidget : BaseQuestionWidget {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)


    //区域内容
    private var llContent: LinearLayout? = null

    /**
     * Keys are 1-based blank numbers, the same numbers used for the stem's click spans, so marker
     * "1" opens the first box.
     */
    private var answerMap = mutableMapOf<Int, EditText>()

    /**
     * Text of each box by 0-based position; invalidateData appends one empty string per item, so
     * sendMsg can assign by index.
     */
    private var answerList = ArrayList<String>()

    override fun initView(attrs: AttributeSet?) {

    }

    override fun setData(questionInfo: QuestionList, index: Int, totalNum: Int, sign: String, isShowAnswerBtn: Boolean, isShowAnalysis: Boolean) {
        super.setData(questionInfo, index, totalNum, sign, isShowAnswerBtn, isShowAnalysis)
        invalidateData()
    }


    override fun invalidateData() {
        llContent = findViewById(R.id.llContent)
        tvStem = findViewById(R.id.tvStem)

        handelStem()

        // Boxes are read-only once the analysis has been looked at; a null question or flag counts
        // as not looked at, leaving them editable.
        val isEnble = !(mQuestionInfo?.isLookedAnalysis ?: false)
        mQuestionInfo?.questionItems?.forEachIndexed { index, questionItems ->
            val editView = initEditBox(index, isEnble)
            llContent?.addView(editView)
            answerList.add("")
        }
        super.invalidateData()
    }

    /**
     * 初始化填空框
     */
    @SuppressLint("InflateParams")
    private fun initEditBox(index: Int, isEnble: Boolean): View {
        val editTextView = LayoutInflater.from(mContext).inflate(R.layout.item_question_fill_editbox, null)
        val tvNum = editTextView.findViewById<TextView>(R.id.tvNum)
        val etContent = editTextView.findViewById<EditText>(R.id.etContent)

        etContent.isEnabled = isEnble

        etContent.hideKeyBoard()

        // Any text change, including the setText calls in restoreResult, recomputes and posts the
        // whole answer.
        etContent.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                sendMsg()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        tvNum.text = "${index + 1}、"

        // Stored under index + 1, so the box for item 0 answers blank 1.
        answerMap[index + 1] = etContent
        return editTextView
    }


    /**
     * 处理题干
     */
    private fun handelStem() {
        //特殊字符
        val specialStemStr = mSign ?: ""

        //原题干
        val oriStem = mQuestionInfo?.stem

        //替换后的串
        val replaceStem = "  "

        // Blank number to [start, end) of its marker in the rewritten stem, before the type
        // description is prefixed.
        val replaceInfoMap = mutableMapOf<Int, List<Int>>()

        var sort = 0
        var stem: String? = oriStem

        // An empty sign would always be "contained", so it stops the loop at once. Each pass
        // rewrites only the first remaining sign, which lies after every earlier marker, so ranges
        // already recorded stay valid.
        while (specialStemStr.isNotEmpty() && stem != null && stem.contains(specialStemStr)) {
            val start = stem.indexOf(specialStemStr)
            sort++
            stem = stem.replaceFirst(specialStemStr, "${replaceStem}${sort}${replaceStem}", ignoreCase = false)
            val englishStart = start
            // The span covers two spaces, the blank number and two spaces. For example, with sign
            // "__" in "A __ B", start is 2, the stem becomes "A   1   B", and [2, 7) covers "  1
            // ".
            val englishEnd = start + replaceStem.length * 2 + sort.toString().length
            replaceInfoMap[sort] = listOf(englishStart, englishEnd)
        }
        handelSpannableStr(stem, replaceInfoMap)
    }

    /**
     * 处理需要特殊显示的
     */
    private fun handelSpannableStr(stem: String?, replaceInfoMap: MutableMap<Int, List<Int>>) {
        val typeDesc = mQuestionInfo?.questionTypeDesc
        // Prefixing the type description shifts every blank range, which is why typeDescLength is
        // added to both ends below.
        val oriStr = "${typeDesc ?: ""}$stem"
        val spanStr = SpannableString(oriStr)

        val typeDescLength = typeDesc?.length ?: 0
        // Badge style covers only the type description; with no description the range is empty.
        spanStr.setSpan(RadiusBackgroundSpan(DisplayUtils.sp2px(11f),
                DisplayUtils.dp2px(17f),
                DisplayUtils.dp2px(6f),
                DisplayUtils.dp2px(3f),
                DisplayUtils.dp2px(9f),
                Color.WHITE,
                Color.parseColor("#ff8129")), 0, typeDescLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        for ((key, value) in replaceInfoMap) {
            val clickSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // A number with no matching box does nothing when tapped.
                    answerMap[key]?.let { editText ->
                        editText.requestFocus()
                        editText.openKeyBoard()
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = true // 显示下划线
                }
            }
            spanStr.setSpan(clickSpan, value[0] + typeDescLength, value[1] + typeDescLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        tvStem?.text = spanStr
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans.
        tvStem?.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * 恢复上次自己的答案
     */
    override fun restoreResult(resultData: List<String>?) {
        llContent?.let {
            val childCount = it.childCount

            // 记录答案数量与学生选择数量一致
            if (null != resultData && childCount == resultData.size) {
                for (i in 0 until childCount) {
                    val childView = it.getChildAt(i)
                    val tvNum = childView.findViewById<TextView>(R.id.tvNum)
                    val etContent = childView.findViewById<EditText>(R.id.etContent)
                    etContent.hideKeyBoard()
                    tvNum.text = "${i + 1}、"
                    // Each setText fires the box's watcher, so sendMsg runs once per restored box.
                    etContent.setText(resultData[i])
                }
            }
        }
    }


    private fun sendMsg() {
        // 回传选择的答案
        var isAllRight = false
        var childAnswer: List<QuestionItems>? = null

        answerMap.forEach { entry ->
            val editText = entry.value
            val itemIndex = entry.key - 1
            val editStr = editText.text.toString()
            // Converts the 1-based map key back to the 0-based list position.
            answerList[itemIndex] = editStr

            mQuestionInfo?.apply {
                childAnswer = mQuestionInfo?.questionItems
                mQuestionInfo?.questionItems?.let { itemList ->
                    val size = itemList.size
                    if (size >= itemIndex) {
                        // The item's stuAnswer mirrors the box text, so the event's fillStuAnswer
                        // carries the student's words.
                        mQuestionInfo?.questionItems?.get(itemIndex)?.stuAnswer = editStr
                    }
                }
            }
        }

        val oriAnswer = ArrayList<String>()

        mQuestionInfo?.questionItems?.forEach {
            val details = it.details ?: ""
            oriAnswer.add(details)
        }

        // Both lists are joined the same way, so answers ["a","b"] against details ["a","b"] give
        // equal strings and mark the question right.
        val joinStuAnswer = ListStringUtil.listToString(list = answerList, separator = ',')
        val joinOriAnswer = ListStringUtil.listToString(list = oriAnswer, separator = ',')

        if (joinStuAnswer == joinOriAnswer) {
            // 做对了
            isAllRight = true
        }

        val choiceAnswer = ChoiceAnswer()
        // The event's index is one less than mIndex.
        choiceAnswer.index = mIndex - 1
        choiceAnswer.answer = answerList

        choiceAnswer.fillStuAnswer = mQuestionInfo?.questionItems ?: childAnswer

        // 1 means every blank matched its details, 0 anything else.
        choiceAnswer.stuIsRight = if (isAllRight) 1 else 0
        EventBusUtil.sendEvent(Event(Constants.EventCode.UPDATE_YOUR_ANSWER, choiceAnswer))
    }

}
