/*
 * Shows a centered popup that lists the choices for one cloze blank and records the student's
 * pick. The constructor stores the question, its indices and the review flag, then runs setData so
 * the caller can set itemSelectedFun. initView adds one inflated row per SmallItems to the
 * RadioGroup. In review mode rows are disabled and colored by correctness; otherwise a saved pick
 * is highlighted. A tap resets every row, highlights the tapped one, may hand its text to
 * itemSelectedFun, and posts a ChoiceAnswer event.
 */
package dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import base.BaseDialog
import com.briteria.main.R
import contants.Constants
import eventbus.EventBusUtil
import model.ChoiceAnswer
import model.Event
import model.QuestionSmalls
import model.SmallItems
import util.ScreenUtils

class ClozeDialog(ctx: Context, data: QuestionSmalls?, smallIndex: Int, curIndex: Int, isLookedAnalysis:Boolean, setData: ClozeDialog.() -> Unit) :
    BaseDialog(ctx, R.style.currency_dialog), View.OnClickListener {

    /**
     * When this is set, a tap passes the padded label and text here and closes the dialog before
     * the event is posted.
     */
    var itemSelectedFun: ((content: String) -> Unit)? = null
    var mContext: Context

    /**
     * mQuestionSmall supplies the rows and the stuAnswer and trueAnswer that labels are compared
     * with; the two indices are only copied into the posted ChoiceAnswer.
     */
    var mQuestionSmall: QuestionSmalls? = null
    var mCurIndex = 0
    var mSmallIndex = 0

    /**
     * When true, the dialog is read-only and rows are colored by correctness instead of showing a
     * current pick.
     */
    var mIsLookedAnalysis = false


    init {
        mQuestionSmall = data
        mContext = ctx
        mCurIndex = curIndex
        mSmallIndex = smallIndex
        mIsLookedAnalysis = isLookedAnalysis

        // Runs after the fields above are assigned, so setData can read the passed question and
        // indices.
        this.setData()
    }

    override fun getLayoutID(): Int = R.layout.dialog_cloze

    override fun initView() {
        setCanceledOnTouchOutside(false)
        setWindowSize()
        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            dismiss()
        }

        // A null question or a null item list leaves the group empty. Each row gets this dialog as
        // its click listener, so every tap arrives in onClick.
        this.mQuestionSmall?.smallItems?.forEach {
            val rbView = initRadioButton(it)
            val paramsRb = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            rbView.setOnClickListener(this)
            findViewById<RadioGroup>(R.id.radioGroup)?.addView(rbView, paramsRb)
        }

    }

    /**
     * Builds one answer row. control goes into the label view and details into the content view.
     * The label text is what gets compared with the answers.
     */
    private fun initRadioButton(smalls: SmallItems): View {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_question_checkbox, null)
        val tvMetaNum = view.findViewById<TextView>(R.id.tv_meta_num)
        val tvContent = view.findViewById<TextView>(R.id.tv_content)
        val ivResult = view.findViewById<ImageView>(R.id.ivResult)
        val rlContent = view.findViewById<RelativeLayout>(R.id.rlContent)
        tvMetaNum.text = smalls.control
        tvContent.text = smalls.details

        if (mIsLookedAnalysis){
            // A disabled row does not pass taps to onClick, so the pick cannot change while
            // reviewing.
            view.isEnabled = false
            val metaNum = tvMetaNum.text.toString()
            when{
                // The true answer is tested first. When the student chose correctly, that row
                // shows green and never red; only a differing stuAnswer row turns red.
                metaNum == mQuestionSmall?.trueAnswer->{ //正确半角ABCD
                    setSelectedBg(tvMetaNum,tvContent,rlContent,ivResult,1)
                }
                metaNum == mQuestionSmall?.stuAnswer->{ //错误半角ABCD
                    setSelectedBg(tvMetaNum,tvContent,rlContent,ivResult,2)
                }
                else->{ //默认
                    setSelectedBg(tvMetaNum,tvContent,rlContent,ivResult,0)
                }
            }
        }else{
            // Outside review, only the row matching the saved stuAnswer starts highlighted; the
            // others keep the layout's default look.
            if (mQuestionSmall?.stuAnswer == tvMetaNum.text){//判断是否选择过半角 已选
                view.isSelected = true
                tvMetaNum.isSelected = true
              setSelectedBg(tvMetaNum,tvContent,rlContent,ivResult,3)
            }
        }
        return view
    }

    /**
     * Clears selection and color on every row, then marks the tapped one.
     */
    override fun onClick(v: View) {
        val radioGroup = findViewById<RadioGroup>(R.id.radioGroup)
        if (radioGroup != null) {
            val curCount = radioGroup.childCount
            for (i in 0 until curCount) {
                val view = radioGroup.getChildAt(i)
                val tvMetaNum = view.findViewById<TextView>(R.id.tv_meta_num)
                val ivResult = view.findViewById<ImageView>(R.id.ivResult)
                val tvContent = view.findViewById<TextView>(R.id.tv_content)
                val rlContent = view.findViewById<RelativeLayout>(R.id.rlContent)
                view.isSelected = false
                tvMetaNum.isSelected = false
                setSelectedBg(tvMetaNum,tvContent,rlContent,ivResult,0)
            }
            val tvMetaNum = v.findViewById<TextView>(R.id.tv_meta_num)
            val tvContent = v.findViewById<TextView>(R.id.tv_content)
            val ivResult = v.findViewById<ImageView>(R.id.ivResult)
            val rlContent = v.findViewById<RelativeLayout>(R.id.rlContent)

            if (v.isSelected) { //反选
                v.isSelected = false
                tvMetaNum.isSelected = false
                setSelectedBg(tvMetaNum,tvContent,rlContent,ivResult,0)
            }else{ //已选
                v.isSelected = true
                tvMetaNum.isSelected = true
                setSelectedBg(tvMetaNum,tvContent,rlContent,ivResult,3)
            }

            // With control A and details apple, the callback receives "  Aapple  ", with two
            // spaces on each side.
            itemSelectedFun?.let {
                it.invoke("  ${tvMetaNum.text}${tvContent.text}  ")
                dismiss()
            }

            sendMsg(tvMetaNum.text.toString(), tvContent.text.toString())
        }
    }

    /**
     * Builds the answer record. index is mCurIndex minus one, so 3 becomes 2. smallAnswer is the
     * label alone, and stuAnswerDetail joins label and text, so A and apple give Aapple.
     */
    private fun sendMsg(answer: String, answerDetail: String) {
        val msgEvent = ChoiceAnswer()
        msgEvent.index = mCurIndex - 1
        msgEvent.smallIndex = mSmallIndex
        msgEvent.smallAnswer = answer //左标制
        msgEvent.stuAnswerDetail = "${answer}${answerDetail}" //答案详情--ABCD详情

        // Sets 1 only when the label equals trueAnswer; a null question also gives 0.
        if (answer == mQuestionSmall?.trueAnswer)
            msgEvent.stuIsRightSmall = 1//是否正确--右标制
        else
            msgEvent.stuIsRightSmall = 0
        EventBusUtil.sendEvent(Event(Constants.EventCode.UPDATE_YOUR_ANSWER, msgEvent))
    }

    /**
     * The width is 80 percent of the screen width, truncated, so a 1080-pixel screen gives 864.
     * The window!! assignment throws if the dialog has no window.
     */
    private fun setWindowSize() {
        val dialogWindow = window
        val lp = dialogWindow?.attributes
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp?.width = (ScreenUtils.getScreenWidth() * 0.8f).toInt()
        lp?.gravity = Gravity.CENTER
        dialogWindow!!.attributes = lp
    }

    override fun initData() {
    }

    /**
     * Maps a state code to a row style. 1 gives green with the correct icon, 2 gives red with the
     * error icon, 3 gives orange without an icon, and any other value gives white without an icon.
     * The isSelected flags drive the text views' selected states.
     */
    private fun setSelectedBg(tvMetaNum: TextView, tvContent: TextView, rlContent: RelativeLayout, ivResult: ImageView, type:Int){
        when(type){
            1->{ //正确
                tvMetaNum.isSelected = true
                tvContent.isSelected = true
                ivResult.visibility = View.VISIBLE
                ivResult.setImageResource(R.drawable.icon_correct)
                rlContent.setBackgroundResource(R.drawable.rect_10_solid_green)
            }
            2->{ //错误
                tvMetaNum.isSelected = true
                tvContent.isSelected = true
                ivResult.visibility = View.VISIBLE
                ivResult.setImageResource(R.drawable.icon_error)
                rlContent.setBackgroundResource(R.drawable.rect_10_solid_red)
            }
            3->{ //已选
                tvMetaNum.isSelected = true
                tvContent.isSelected = true
                ivResult.visibility = View.GONE
                rlContent.setBackgroundResource(R.drawable.rect_10_solid_orange)
            }
            else->{ //默认
                tvMetaNum.isSelected = false
                tvContent.isSelected = false
                ivResult.visibility = View.GONE
                rlContent.setBackgroundResource(R.drawable.white_radius_10_bg)
            }
        }

    }

}
