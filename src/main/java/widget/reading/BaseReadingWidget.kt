/*
 * Holds the shared display logic for one sub-question in a reading widget. Subclasses build their
 * layout in initView, callers store the question and flags through setData, and invalidateData
 * then looks up the views and renders the stem, the answer button and, when needed, the analysis.
 * showAnalysis marks the question as having shown its analysis, hides the button, posts an
 * UPDATE_YOUR_ANSWER event and fills in the answers, the result line and the analysis text and
 * image. setSelectedBg styles one option row from a result code.
 */
package widget.reading

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.briteria.main.R
import contants.Constants
import eventbus.EventBusUtil
import model.ChoiceAnswer
import model.Event
import model.QuestionSmalls
import util.DisplayUtils
import util.GlideUtils
import widget.RadiusBackgroundSpan

abstract class BaseReadingWidget : RelativeLayout {


    protected var mIsShowAnswerBtn = false
    protected var mIsShowAnalysis = false
    protected var mSmallIndex = 0
    protected var mSmallTotalNum = 0
    protected var mCurIndex = 0
    @JvmField protected var mContext: Context? = null

    protected var mQuestionSmall: QuestionSmalls? = null

    protected var tvCurrent: TextView? = null
    protected var tvTotal: TextView? = null
    protected var tvStem: TextView? = null
    protected var tvResult: TextView? = null
    private var ivImageStem: ImageView? = null
    protected var tvViewAnswers: TextView? = null
    protected var llQuestionAnalysis: LinearLayout? = null
    protected var tvTrueAnswers: TextView? = null
    protected var tvYourAnswers: TextView? = null
    protected var tvQuestionAnalysis: TextView? = null
    private var ivQuestionSmallAnalysis: ImageView? = null


    constructor(context: Context) : super(context) {
        // mContext is assigned before initView runs, so subclass initView code can use it; the
        // code-only constructor passes null attrs.
        mContext = context
        initView(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        mContext = context
        initView(attrs)
    }

    abstract fun initView(attrs: AttributeSet?)

    open fun setData(
            questionSmall: QuestionSmalls,
            index: Int,
            totalNum: Int,
            isShowAnswerBtn: Boolean,
            isShowAnalysis: Boolean,
            curIndex: Int
    ) {
        // setData only stores state; no view changes until invalidateData is called.
        mSmallIndex = index
        mSmallTotalNum = totalNum
        mQuestionSmall = questionSmall
        mIsShowAnalysis = isShowAnalysis
        mIsShowAnswerBtn = isShowAnswerBtn
        mCurIndex = curIndex
    }

    /**
     * Views are looked up on each call, so the layout built by initView must contain these ids; a
     * missing id leaves its field null, and the safe calls below then skip that view.
     */
    open fun invalidateData() {
        tvCurrent = findViewById(R.id.tvCurrent)
        tvTotal = findViewById(R.id.tvTotal)
        tvStem = findViewById(R.id.tvStem)
        tvResult = findViewById(R.id.tvResult)
        ivImageStem = findViewById(R.id.ivImageStem)
        tvViewAnswers = findViewById(R.id.tvViewAnswers)
        llQuestionAnalysis = findViewById(R.id.llQuestionAnalysis)
        tvTrueAnswers = findViewById(R.id.tvTrueAnswers)
        tvYourAnswers = findViewById(R.id.tvYourAnswers);
        tvQuestionAnalysis = findViewById(R.id.tvQuestionAnalysis);
        ivQuestionSmallAnalysis = findViewById(R.id.ivQuestionSmallAnalysis)

        showQuestionTopTitle()
        if (mIsShowAnswerBtn) {
            tvViewAnswers?.visibility = View.VISIBLE
            tvViewAnswers?.isEnabled = true
            tvViewAnswers?.setOnClickListener { showAnalysis() }
        } else {
            tvViewAnswers?.visibility = View.GONE
        }

        // The analysis opens either when the caller asks for it or when the question already has
        // isLookedAnalysis set, so a question whose analysis was shown once stays open after
        // rebinding.
        if (mIsShowAnalysis || mQuestionSmall?.isLookedAnalysis == true) {
            showAnalysis()
        } else {
            llQuestionAnalysis?.visibility = View.GONE
        }
    }

    open fun showAnalysis() {
        // Recording the flag on the question object is what keeps the analysis open in later
        // invalidateData calls.
        mQuestionSmall?.isLookedAnalysis = true
        tvViewAnswers?.isEnabled = false
        tvViewAnswers?.visibility = View.INVISIBLE
        // The event carries mCurIndex minus one, so a curIndex of 3 sends ChoiceAnswer(2).
        val answer = ChoiceAnswer(mCurIndex - 1)
        EventBusUtil.sendEvent(Event(Constants.EventCode.UPDATE_YOUR_ANSWER, answer))
        llQuestionAnalysis?.visibility = View.VISIBLE
        // For smallType 2 or 8 the commas are removed, so an answer stored as "A,C" shows as "AC";
        // other types show the strings unchanged.
        if (mQuestionSmall?.smallType == 2 || mQuestionSmall?.smallType == 8) {
            tvTrueAnswers?.text = (mQuestionSmall?.trueAnswer)?.replace(",", "")
            tvYourAnswers?.text = (mQuestionSmall?.stuAnswer)?.replace(",", "")
        } else {
            tvTrueAnswers?.text = mQuestionSmall?.trueAnswer
            tvYourAnswers?.text = mQuestionSmall?.stuAnswer
        }

        // The result line appears only for a non-empty student answer; stuIsRight equal to 1 shows
        // the correct message, and any other value shows the wrong one.
        if (mQuestionSmall?.stuAnswer == null || mQuestionSmall?.stuAnswer?.isEmpty() == true) {
            tvResult?.visibility = View.GONE
        } else {
            tvResult?.visibility = View.VISIBLE
            if (mQuestionSmall?.stuIsRight == 1) {
                tvResult?.text = "回答正确！"
            } else {
                tvResult?.text = "回答错误！"
            }
        }
        tvQuestionAnalysis?.text = mQuestionSmall?.analysis
        val context = mContext
        val imageView = ivQuestionSmallAnalysis
        // The image loads only when the context, the view and a non-empty URL are all present;
        // otherwise the view keeps whatever it showed before.
        if (context != null && imageView != null
                && mQuestionSmall?.picAnalysisUrl?.isEmpty() == false) {
            GlideUtils.loadWholeImage(context, mQuestionSmall?.picAnalysisUrl, imageView)
        }
    }


    private fun showQuestionTopTitle() {
        initStem()

        val context = mContext
        val imageView = ivImageStem
        if (context != null && imageView != null
                && mQuestionSmall?.picStemUrl?.isEmpty() == false) {
            GlideUtils.loadWholeImage(context, mQuestionSmall?.picStemUrl, imageView)
        }
    }

    private fun initStem() {
        // The type description is put in front of the stem, and the span covers exactly that
        // prefix: a 2-character description before a 10-character stem gives 12 characters, with
        // the span on 0 to 2. A null description yields a zero-length span.
        val stem = "${mQuestionSmall?.smallTypeDesc ?: ""}${mQuestionSmall?.stem ?: ""}"
        val spannableString = SpannableString(stem)
        val span = RadiusBackgroundSpan(DisplayUtils.sp2px(11f),
                DisplayUtils.dp2px(17f), DisplayUtils.dp2px(6f),
                DisplayUtils.dp2px(3f), DisplayUtils.dp2px(9f),
                Color.WHITE, Color.parseColor("#ff8129"))
        spannableString.setSpan(span, 0, mQuestionSmall?.smallTypeDesc?.length
                ?: 0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvStem?.text = spannableString
    }

    /**
     * 根据是已回答，回答的正确与否，设置背景框颜色
     */
    fun setSelectedBg(tvMetaNum: TextView, tv_content: TextView, rlContent: RelativeLayout, ivResult: ImageView, type: Int) {
        // Codes 1 and 2 select both texts and show a result icon, and 3 selects them with no icon.
        // Any other value clears the selection and restores the white background.
        when (type) {
        //回答正确
            1 -> {
                tvMetaNum.isSelected = true
                tv_content.isSelected = true
                ivResult.visibility = View.VISIBLE
                ivResult.setImageResource(R.drawable.icon_correct)
                rlContent.setBackgroundResource(R.drawable.rect_10_solid_green)
            }
        //回答错误
            2 -> {
                tvMetaNum.isSelected = true
                tv_content.isSelected = true
                ivResult.visibility = View.VISIBLE
                ivResult.setImageResource(R.drawable.icon_error)
                rlContent.setBackgroundResource(R.drawable.rect_10_solid_red)
            }
        //已回答
            3 -> {
                tvMetaNum.isSelected = true
                tv_content.isSelected = true
                ivResult.visibility = View.GONE
                rlContent.setBackgroundResource(R.drawable.rect_10_solid_orange)
            }
        //未回答
            else -> {
                tvMetaNum.isSelected = false
                tv_content.isSelected = false
                ivResult.visibility = View.GONE
                rlContent.setBackgroundResource(R.drawable.white_radius_10_bg)

            }
        }
    }


}
