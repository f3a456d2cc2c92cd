/*
 * Shows the answer card of a paper read from the JSON file cache and submits that paper. initViews
 * reads the intent extras and the cached QuestionInfoResp. It then asks the view model to group
 * the questions and binds a five-column grid adapter. A tap on the hand-in button, filtered
 * through NoneDoubleClick, either submits a correction paper at once or asks for confirmation and
 * then submits by paper type. Both paths report back through handInSuc or handInFail, which close
 * the loading dialog.
 */
package ui.answer_card

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.briteria.main.R
import contants.Constants.EventCode
import contants.Constants.Key
import eventbus.EventBusUtil
import kotlinx.android.synthetic.main.answer_card_layout.*
import model.Event
import model.HandleInResult
import model.QuestionInfoResp
import model.QuestionList
import ui.test_result.TestResultActivity
import unnamed.MainBaseActivity
import util.GsonUtil
import util.NoneDoubleClick
import util.extended.toJson
import util.file.JsonCache
import util.toast
import widget.LoadingDialog
import widget.TipTwoDialog

class AnswerCardActivity :
    MainBaseActivity<AnswerCardViewModel>(), NoneDoubleClick.NoneDoubleClickListener {
    override fun getLayoutID(): Int  = R.layout.answer_card_layout

    /**
     * Source page from the intent: 5 selects the correction-paper submission in onNoDoubleClick,
     * and any other value selects the normal flow.
     */
    private var fromPage = 0
    private var isUnusual = 0
    /**
     * Built on first access and reused, so repeated hand-ins show the same dialog instance.
     */
    private val loadingDialog by lazy {
        LoadingDialog(this)
    }
    /**
     * Copied from the cached paper for submission. These stay null when the cache is missing or
     * does not parse, and handInPaper then only closes the loading dialog.
     */
    private var mPaperType : Int? = null
    private var mQuestionInfoResp : QuestionInfoResp? = null
    private var mQuestionList : List<QuestionList>? = null

    override fun initData() {
        titleBar.setTitle("答题卡")

    }

    override fun initViews() {
        setOnClickListener(this, tvHandIn)

        intent?.apply {
            fromPage = getIntExtra(Key.FROM_PAGE, 0)
            isUnusual = getIntExtra(Key.PAPER_IS_UNUSUAL, 0)
            // The hand-in button is shown unless the caller passes false.
            val isShowBtn = getBooleanExtra(Key.IS_SHOW_HAND_IN_BTN, true)
            tvHandIn.visibility = if (isShowBtn) View.VISIBLE else View.GONE
        }

        //从文件中读取答题卡数据
        JsonCache.getInstance().getFileCache(Key.ANSWER_CARD_DATA)?.apply {
            // The paper name, the question list and the adapter are set only when the cached JSON
            // parses.
            GsonUtil.GsonToBean(this, QuestionInfoResp::class.java)?.apply {
                mQuestionInfoResp = this
                mPaperType = paperType
                mQuestionList = questionList
                tvPaperName.text = paperName ?: ""

                // groupByType finishes asynchronously, so the list read just below is what
                // dataLiveData holds right now, not the grouped result. The grouped list arrives
                // later through the observer registered in regObserver.
                mViewModel.groupByType(mQuestionList ?: arrayListOf())

                mViewModel.dataLiveData.value?.let {
                    val answerCardAdapter = AnswerCardAdapter(it)
                    rv_list.layoutManager = GridLayoutManager(context, 5)
                    answerCardAdapter.bindToRecyclerView(rv_list)

                    // Taps on a cell's flContent, registered in AnswerCardAdapter.convert, reach
                    // this listener. The adapter is also kept in the module-visible field at the
                    // end of the class.
                    answerCardAdapter.setOnItemChildClickListener(AnswerCardItemClickListener(this@AnswerCardActivity))
                    this@AnswerCardActivity.answerCardAdapter = answerCardAdapter
                }
            }
        }
    }

    fun handInPaper(){
        // Guard that keeps an already showing dialog from being shown again.
        if (!loadingDialog.isShowLoading){
            loadingDialog.show()
        }
        // Types 1 and 2 use one endpoint and types 3 and 4 another. A null or other type submits
        // nothing and only closes the dialog. A missing response is sent as an empty
        // QuestionInfoResp.
        mPaperType?.apply {
            when(this){
                1, 2 -> {
                    mViewModel.handInPaperType12(mQuestionInfoResp ?: QuestionInfoResp(), ::handInSuc, ::handInFail)
                }

                3, 4 -> {
                    mViewModel.handInPaperType34(mQuestionInfoResp ?: QuestionInfoResp(), ::handInSuc, ::handInFail)
                }

                else -> loadingDialog.dismiss()
            }
        } ?: loadingDialog.dismiss()
    }

    /**
     * source and totalScore are passed unchanged to TestResultActivity; the type 3/4 path always
     * passes source 2.
     */
    fun handInSuc(result: HandleInResult, source: Int, totalScore: String?){
        loadingDialog.dismiss()
        val intent = Intent(this, TestResultActivity::class.java)
        intent.putExtra(Key.HANDLE_IN_RESULT, result.toJson())
        intent.putExtra(Key.HANDLE_IN_SOURCE, source)
        //总分
        intent.putExtra(Key.TOTAL_SCORE, totalScore)

        // The card finishes itself and posts HAND_IN_PAPER_SUC before the result screen starts, so
        // it does not stay on the back stack behind the result.
        finish()
        EventBusUtil.sendEvent(Event(EventCode.HAND_IN_PAPER_SUC))

        startActivity(intent)
    }

    fun handInFail(error : String){
        loadingDialog.dismiss()
        toast(error)
    }


    override fun regObserver() {
        observe(mViewModel.dataLiveData, AnswerCardDataObserver(this))
    }

    override fun onNoDoubleClick(v: View) {
        if (v.id == R.id.tvHandIn){
            // Correction papers skip both the confirmation dialog and the loading dialog and go
            // straight to handInErrorPaper.
            if(fromPage == 5){//试卷卷纠错
                mViewModel.handInErrorPaper(mQuestionInfoResp ?: QuestionInfoResp(), ::handInSuc, ::handInFail)
            }else{//正常答题
                handIn()
            }
        }
    }

    private fun handIn(){
        //判断试卷是否全完成
        var isComplete = true
        // A null or empty list leaves isComplete true, so the plain confirmation prompt is used.
        mQuestionList?.apply {
            for (questionList in this) {
                if (!questionList.isAnswer) {
                    isComplete = false
                }
            }
        }

        // The two dialogs differ only in their prompt; confirming either one calls handInPaper.
        if (isComplete){
            TipTwoDialog(this) {
                it.content = "是否确认交卷？"
                it.leftText = "取消"
                it.rightText = "确认"
                it.okFun = {
                    handInPaper()
                }
            }.show()
        }else{
            TipTwoDialog(this) {
                it.content = "您还有未完成的题目，是否交卷？"
                it.leftText = "取消"
                it.rightText = "确认"
                it.okFun = {
                    handInPaper()
                }
            }.show()
        }
    }

    internal var answerCardAdapter : AnswerCardAdapter? = null

}
