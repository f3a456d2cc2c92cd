/*
 * Renders the shared parts of one exam question inside a RelativeLayout: the number and type
 * header, stem text and image, collect icon, optional view-answers button and analysis panel.
 * Subclasses build their layout in initView, which both constructors call, and redraw a saved
 * answer in restoreResult. Callers must call setData before invalidateData, because invalidateData
 * finds the child views by id and fills them from the stored question. showAnalysis writes its
 * flags back onto the shared QuestionList, so rebinding the same object reopens the panel.
 */
package widget

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.briteria.main.R
import model.QuestionList
import util.GlideUtils

abstract class BaseQuestionWidget : RelativeLayout {
    @JvmField protected var mContext: Context? = null
    protected var mSign: String? = null
    protected var tvTitle: TextView? = null
    protected var tvNumber: TextView? = null
    protected var tvQuestionType: TextView? = null
    protected var ivCollected: ImageView? = null
    protected var mIsShowAnalysis: Boolean = false
    protected var mQuestionInfo: QuestionList? = null
    protected var mIsShowAnswerBtn: Boolean = false
    protected var mIndex: Int = 0
    protected var mTotalNum: Int = 0
    /**
     * Receives the question id, the question type (0 when null) and a completion lambda. The
     * widget sets isCollect and redraws the icon only when that lambda runs, so a caller that
     * never calls it leaves the icon unchanged.
     */
    var addCollectFun: ((Int, Int, (() -> Unit)) -> Unit)? = null
    var delCollectFun: ((Int, (() -> Unit)) -> Unit)? = null

    //题干
    protected var tvStem: TextView? = null
    private var ivImageStem: ImageView? = null
    private var ivQuestionAnalysis: ImageView? = null


    //查看答案
    protected var tvViewAnswers: TextView? = null

    //解析
    protected var llQuestionAnalysis: LinearLayout? = null
    protected var tvTrueAnswers: TextView? = null
    protected var tvResult: TextView? = null
    protected var tvYourAnswers: TextView? = null
    protected var tvQuestionAnalysis: TextView? = null

    /**
     * initView runs inside the base constructor, so subclass properties that are initialised in
     * their declarations are not yet set when it runs.
     */
    constructor(context: Context) : super(context) {
        mContext = context
        initView(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        mContext = context
        initView(attrs)
    }

    /**
     * Must inflate a layout that holds the ids looked up in invalidateData. attrs is null when the
     * one-argument constructor is used.
     */
    abstract fun initView(attrs: AttributeSet?)

    /**
     * Only stores the arguments. Nothing is drawn until invalidateData is called.
     */
    open fun setData(
        questionInfo: QuestionList,
        index: Int,
        totalNum: Int,
        sign: String,
        isShowAnswerBtn: Boolean,
        isShowAnalysis: Boolean
    ) {
        mIndex = index
        mTotalNum = totalNum
        mQuestionInfo = questionInfo
        mSign = sign
        mIsShowAnalysis = isShowAnalysis
        mIsShowAnswerBtn = isShowAnswerBtn
    }

    /**
     * The views are looked up again on every call. An id missing from the layout gives null, and
     * every later ?. call then skips that view.
     */
    open fun invalidateData() {
        tvTitle = findViewById(R.id.tvTitle)
        tvNumber = findViewById(R.id.tvNumber)
        tvQuestionType = findViewById(R.id.tvQuestionType)
        ivCollected = findViewById(R.id.ivCollected)
        tvStem = findViewById(R.id.tvStem)
        ivImageStem = findViewById(R.id.ivImageStem)
        ivQuestionAnalysis = findViewById(R.id.ivQuestionAnalysis)
        tvViewAnswers = findViewById(R.id.tvViewAnswers)
        llQuestionAnalysis = findViewById(R.id.llQuestionAnalysis)
        tvTrueAnswers = findViewById(R.id.tvTrueAnswers)
        tvResult = findViewById(R.id.tvResult)
        tvYourAnswers = findViewById(R.id.tvYourAnswers)
        tvQuestionAnalysis = findViewById(R.id.tvQuestionAnalysis)

        showQuestionTopTitle()

        // stuAnswer_2 is passed through unchanged and may be null, so restoreResult must accept
        // null.
        restoreResult(mQuestionInfo?.stuAnswer_2)

        collectFun()

        if (mIsShowAnswerBtn) {
            tvViewAnswers?.visibility = View.VISIBLE
            tvViewAnswers?.setOnClickListener(ViewAnswersClickListener(this))
        } else {
            tvViewAnswers?.visibility = View.GONE
        }
        // isLookedAnalysis is set by showAnalysis, so once the analysis has been opened it stays
        // open when this question is bound again, even if mIsShowAnalysis is false.
        if (mIsShowAnalysis || mQuestionInfo?.isLookedAnalysis == true) {
            showAnalysis()
        } else {
            llQuestionAnalysis?.visibility = View.GONE
        }
    }

    /**
     * Marks the question as looked at and answered. The button is made INVISIBLE rather than GONE,
     * so it keeps its space in the layout.
     */
    open fun showAnalysis() {
        mQuestionInfo?.isLookedAnalysis = true
        mQuestionInfo?.isAnswer = true
        tvViewAnswers?.isEnabled = false
        tvViewAnswers?.visibility = View.INVISIBLE

        llQuestionAnalysis?.visibility = View.VISIBLE
        // Type 5 puts the whole stem, with its blanks filled in, into tvTrueAnswers. Types 2 and 8
        // strip commas, so "A,C" shows as "AC". Every other type shows the answers as stored.
        if (mQuestionInfo?.questionType == 5) {
//            填空题
            showClozeTrueAnswer()

            tvYourAnswers?.text = mQuestionInfo?.stuAnswer
        } else if (mQuestionInfo?.questionType == 2 || mQuestionInfo?.questionType == 8) {
//            多选题，不定项，答案去除a,b,用逗号隔开
            tvYourAnswers?.text = mQuestionInfo?.stuAnswer?.replace(",", "")
            tvTrueAnswers?.text = mQuestionInfo?.trueAnswer?.replace(",", "")
        } else {
            tvTrueAnswers?.text = mQuestionInfo?.trueAnswer
            tvYourAnswers?.text = mQuestionInfo?.stuAnswer
        }

        //1回答正确，其他回答错误
        if (mQuestionInfo?.stuAnswer.isNullOrEmpty()) {
            tvResult?.visibility = View.GONE
        } else {
            tvResult?.visibility = View.VISIBLE
            if (mQuestionInfo?.stuIsRight != 1) {
                tvResult?.text = "回答错误！"
            } else {
                tvResult?.text = "回答正确！"
            }
        }

        tvQuestionAnalysis?.text = mQuestionInfo?.analysis
        //解析图片
        mContext?.let { context ->
            ivQuestionAnalysis?.let { ivQuestionAnalysis ->
                if (!mQuestionInfo?.picAnalysisUrl.isNullOrEmpty()) {
                    GlideUtils.loadWholeImage(
                        context,
                        mQuestionInfo?.picAnalysisUrl,
                        ivQuestionAnalysis
                    )
                }
            }
        }
    }

    protected abstract fun restoreResult(resultData: List<String>?)

    /**
     * Builds the text "control.details" for each small question's correct item, in order. It then
     * replaces the stem's blank markers (mSign) one at a time with the next answer and colours
     * each inserted range. For example, with stem "a__b__", sign "__" and answers "A.x", "B.y":
     * the first range is [1,4) giving "aA.xb__", and the next marker is at 5, giving range [5,8).
     */
    private fun showClozeTrueAnswer() {
        val trueStemList = ArrayList<String>()
        //        特殊符号的填空标识
        val specialStemStr = mSign ?: ""
        //        填空题的题干
        var stem: String? = mQuestionInfo?.stem
        //        用于存储填空标识索引和题干回答的数组索引,例如 0-[10,15],意思到填空题的第1个空，起始索引是10，结束索引是15
        val stemIndexMap = LinkedHashMap<Int, List<Int>>()
        //        填空题的所有答案
        mQuestionInfo?.questionSmalls?.let { questionSmalls ->
            for (cloze in questionSmalls) {
                // Null entries are skipped. Only items whose itemId equals trueAnswerId are added,
                // and every match is added.
                if (cloze != null) {
                    cloze.smallItems?.let { clozeItems ->
                        for (clozeItem in clozeItems) {
                            if (cloze.trueAnswerId == clozeItem.itemId) {
                                //                            正确答案
                                trueStemList.add(clozeItem.control + "." + clozeItem.details)
                            }
                        }
                    }
                }
            }
        }
        //        填空题中总共有几个空
        var item = 0;
//        1.先判断题干还有特殊填空标识
//        2.根据特殊填空标识，获取正确答案
//        3.将特殊标识替换成正确答案
        while (specialStemStr.isNotEmpty() && item < trueStemList.size && stem?.contains(specialStemStr) == true) {
//            填空题特殊标识的起始索引
            val start = stem?.indexOf(specialStemStr)
            //            替换的正确答案
            val stemStr = trueStemList[item]
            //            将特殊标识替换成正确答案
            stem = stem?.replaceFirst(specialStemStr, stemStr)
            //            以List<Int>的形式，记录正确答案长度的索引
            val indexList = listOf(start!!, start + stemStr.length)
            //            将第几个空和正确答案的长度索引保存在一起
            stemIndexMap[item] = indexList
            // The loop stops when the sign is empty, the answers run out, or no marker is left.
            // Any markers still left stay in the text as they are.
            item++
        }
        //        使用SpannableString改变
        val spannable = SpannableString(stem)
        // Each range was recorded against the stem as it stood after its own replacement. The end
        // index is exclusive, matching SPAN_EXCLUSIVE_EXCLUSIVE.
        for (stemIndexMapItem in stemIndexMap) {
            //            正确答案的起止索引
            val indexList = stemIndexMapItem.value
            //            给答案加上颜色
            spannable.setSpan(
                ForegroundColorSpan(Color.parseColor("#ff8129")),
                indexList[0],
                indexList[1],
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        //        将正确的题干内容设置给真实答案的控件
        tvTrueAnswers?.text = spannable
    }

    /**
     * 收藏事件，收藏/取消收藏
     */
    private fun collectFun() {
        // Only isCollect == 1 shows the yellow icon. The listener is set again on each call,
        // including the redraw after a collect callback.
        if (mQuestionInfo?.isCollect != 1) {
            ivCollected?.setImageResource(R.drawable.icon_collect_light_gray)
        } else {
            ivCollected?.setImageResource(R.drawable.yellow_icon_collect)
        }
        ivCollected?.setOnClickListener(CollectClickListener(this))
    }

    private fun showQuestionTopTitle() {
        // mIndex is shown exactly as passed, with no offset added, so an index of 3 with a total
        // of 20 shows "3/20".
        val topValue = String.format("%d/%d", mIndex, mTotalNum)
        tvNumber?.text = topValue
        tvQuestionType?.text = mQuestionInfo?.questionTypeDesc
        //题干
        tvStem?.text = mQuestionInfo?.stem ?: ""
        mContext?.let { context ->
            ivImageStem?.let { ivImageStem ->
                if (!mQuestionInfo?.picStemUrl.isNullOrEmpty()) {
                    GlideUtils.loadWholeImage(context, mQuestionInfo?.picStemUrl, ivImageStem)
                }
            }
        }
    }

    /**
     * 每个答案的背景实现
     */
    fun setSelectedBg(
        tvMetaNum: TextView,
        tv_content: TextView,
        rlContent: RelativeLayout,
        ivResult: ImageView,
        type: Int
    ) {
        // Type codes: 3 means selected before grading, 1 means correct, 2 means wrong. Any other
        // value resets the option to its unanswered look and hides the result icon.
        when (type) {
            3 -> {
//                选择的答案
                tvMetaNum.isSelected = true
                tv_content.isSelected = true
                ivResult.visibility = View.GONE
                rlContent.setBackgroundResource(R.drawable.rect_10_solid_orange)
            }
            1 -> {
//                正确答案
                tvMetaNum.isSelected = true
                tv_content.isSelected = true
                ivResult.visibility = View.VISIBLE
                ivResult.setImageResource(R.drawable.icon_correct)
                rlContent.setBackgroundResource(R.drawable.rect_10_solid_green)
            }
            2 -> {
//                错误答案
                tvMetaNum.isSelected = true
                tv_content.isSelected = true
                ivResult.visibility = View.VISIBLE
                ivResult.setImageResource(R.drawable.icon_error)
                rlContent.setBackgroundResource(R.drawable.rect_10_solid_red)
            }
            else -> {
//                未作答
                tvMetaNum.isSelected = false
                tv_content.isSelected = false
                ivResult.visibility = View.GONE
                rlContent.setBackgroundResource(R.drawable.white_radius_10_bg)
            }
        }
    }

    /**
     * Collects or removes the question through the page's callbacks, then redraws the icon.
     */
    private class CollectClickListener(private val widget: BaseQuestionWidget) : View.OnClickListener {
        override fun onClick(v: View?) {
            // Does nothing when no question is bound or it has no questionId, so no callback is
            // invoked.
            val info = widget.mQuestionInfo ?: return
            val questionId = info.questionId ?: return
            // The current isCollect decides the direction: 1 removes the question, and any other
            // value adds it.
            if (info.isCollect == 1) {
                widget.delCollectFun?.invoke(questionId) {
                    // The captured QuestionList is updated only inside the completion lambda. If
                    // the widget has been rebound to another question by then, collectFun redraws
                    // the icon from the new question.
                    info.isCollect = 0
                    widget.collectFun()
                }
            } else {
                widget.addCollectFun?.invoke(questionId, info.questionType ?: 0) {
                    info.isCollect = 1
                    widget.collectFun()
                }
            }
        }
    }
}
