/*
 * Renders a cloze stem in which every occurrence of the marker in mSign becomes a tappable,
 * underlined slot showing the saved answer or a placeholder. restoreResult builds the display
 * string and a map from slot number to its [start, end) range, and handelSpannableStr turns that
 * map into spans on tvStem. A tap opens ClozeDialog, whose choice goes to handelSelectedStem,
 * which edits mStem, shifts later ranges and renders again. Every range is an offset into mStem,
 * so the text and the map must change together.
 */
package widget

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View

import dialog.ClozeDialog

import model.QuestionList

import util.FastClickUtil

class QuestionClozeWidget : BaseQuestionWidget {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    private var mStem: String? = null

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

    override fun initView(attrs: AttributeSet?) {
    }

    /**
     * 设置选择填空题干
     */
    override fun restoreResult(resultData: List<String>?) {
        val replaceStr = "  点击选择  "
        val specialStemStr = mSign ?: ""
        var stem = mQuestionInfo?.stem
        val map = linkedMapOf<Int, List<Int>>()
        var length = 0
        val resultList = arrayListOf<String>()
        // Saved answers come from each questionSmalls entry in order, not from resultData; a null
        // stuAnswerDetail becomes an empty string and shows the placeholder.
        mQuestionInfo?.questionSmalls?.forEach {
            resultList.add(it.stuAnswerDetail ?: "")
        }

        // Each pass replaces only the first remaining marker, so slots are numbered left to right,
        // and an empty marker means no slots. Example: stem "A__B__", marker "__" and answers
        // ["x"] give "A  x  B__" with slot 0 at [1, 6); the second pass finds no answer at index 1
        // and inserts the 8-character placeholder, so slot 1 is [7, 15).
        while (specialStemStr.isNotEmpty() && stem != null && stem.contains(specialStemStr)) {
            var tempStr = ""
            val start = stem.indexOf(specialStemStr)
            if (resultList.isNotEmpty()) {
                try {
                    tempStr = resultList[length] // 答案数少于空位数时按未作答处理
                } catch (e: IndexOutOfBoundsException) {
                }

                val resultStr = "  $tempStr  "
                if (tempStr.isEmpty()) {
                    stem = stem.replaceFirst(specialStemStr, replaceStr)
                    map[length] = listOf(start, start + replaceStr.length)
                } else {
                    stem = stem.replaceFirst(specialStemStr, resultStr)
                    map[length] = listOf(start, start + resultStr.length)
                }
            } else {
                stem = stem.replaceFirst(specialStemStr, replaceStr)
                map[length] = listOf(start, start + replaceStr.length)
            }

            length++
        }

        mStem = stem

        handelSpannableStr(stem, map)
    }

    /**
     * differ is the change in length of slot curIndex; later slots move by differ, this slot keeps
     * its start and moves its end, and earlier slots stay put. Example: slot 0 at [1, 6) replaced
     * by a 6-character string gives differ 1, so slot 1 at [7, 15) becomes [8, 16).
     */
    internal fun handelSelectedStem(
        curIndex: Int, start: Int, end: Int,
        replaceStr: String, map: Map<Int, List<Int>>
    ) {
        // 把值更至mStem中，方便后续字符串替换
        val differ = replaceStr.length - (end - start)
        val tempMap = linkedMapOf<Int, List<Int>>()

        map.forEach {
            val list = arrayListOf<Int>()
            when {
                it.key > curIndex -> {
                    list.add(it.value[0] + differ)
                    list.add(it.value[1] + differ)
                }
                it.key == curIndex -> {
                    list.add(it.value[0])
                    list.add(it.value[1] + differ)
                }
                else -> {
                    list.add(it.value[0])
                    list.add(it.value[1])
                }
            }
            tempMap.put(it.key, list)
        }

        // If the range no longer fits mStem, replaceRange throws before the assignment, the
        // exception is swallowed, and the text and spans stay as they were.
        try {
            mStem = mStem?.replaceRange(start, end, replaceStr)?.toString()
            handelSpannableStr(mStem, tempMap)
        }catch (e:Exception){

        }
    }

    /**
     * Each call builds a fresh SpannableString, so the spans and click handlers match the map
     * passed in, and each slot gets a colour and an underlined ClickableSpan over the same range.
     */
    private fun handelSpannableStr(stem: String?, map: Map<Int, List<Int>>) {
        val span = SpannableString(stem ?: "")
        map.forEach {
            val key = it.key
            val list = it.value

            val fontColorSpan = ForegroundColorSpan(Color.parseColor("#333333"))

            span.setSpan(fontColorSpan, list[0], list[1], SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)

            span.setSpan(object : ClickableSpan() { // 要让它有下划线，必须要用setSpan设置ClickableSpan对象
                override fun onClick(widget: View) {
                    // The dialog's callback keeps this slot's key and range and the map from this
                    // render; because handelSelectedStem renders again with shifted ranges, later
                    // taps use the updated offsets.
                    if (FastClickUtil.isFastClick()){
                        mContext?.let { ClozeDialog(
                            it,mQuestionInfo?.questionSmalls?.get(key),key*1,
                            mIndex, mQuestionInfo?.isLookedAnalysis ?: false) {
                            itemSelectedFun = { handelSelectedStem(key, list[0], list[1], it, map) }
                        }
                            .show() }
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = true
                }
            }, list[0], list[1], SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        tvStem?.text = span
        // LinkMovementMethod routes taps on tvStem to the ClickableSpan objects; without it the
        // slots show but do not respond.
        tvStem?.movementMethod = LinkMovementMethod.getInstance()
    }

    // Spoken answers belong to another version of the cloze dialog; this one records nothing.
    internal fun onStopRecord(index: Int) {}
    internal fun onPlayRecord(bean: StuAnswer?, index: Int) {}
    internal fun onStartRecord(context: Context?, index: Int, fileDir: String?, maxTime: Int) {}
    internal fun getCurPlayingFilePath(): String? = null


}

/**
 * 选择填空答案选择弹窗回调
 */
private class ClozeDialogCallback(val widget: QuestionClozeWidget) : IClozeDialogCallback {
    /**
     * The chosen text and range go through handelSelectedStem, so the same offset shifting
     * applies.
     */
    override fun onSelectCallback(curIndex: Int, start: Int, end: Int, replaceStr: String, map: MutableMap<Int, List<Int>>) {
        // 把值更至mStem中，方便后续字符串替换
        widget.handelSelectedStem(curIndex, start, end, replaceStr, map)
    }

    override fun stopRecord(index:Int)  = widget.onStopRecord(index)//选择填空题需要回调index

    override fun playRecord(bean: StuAnswer?, index: Int) = widget.onPlayRecord(bean,index) //注意这里要传下标

    override fun startRecord(context: Context?, index: Int, fileDir: String?, maxTime: Int) = widget.onStartRecord(context,index,fileDir,maxTime)

    override fun getCurPlayingFilePath(): String? = widget.getCurPlayingFilePath()
}
