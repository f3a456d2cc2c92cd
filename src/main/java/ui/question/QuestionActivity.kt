/*
 * Shows a paper's questions one per page in a ViewPager and records the student's answers in
 * mQuestionList as answer events arrive. It also hands the paper in. initData uses the FROM_PAGE
 * extra to pick a loader, and every loader reports back through getInfoSuc, which builds the pager
 * adapter and fills mQuestionList. Answer changes and page jumps come back over the event bus into
 * receiveEvent. The back button and the back key follow the same fromPage rules: they finish, warn
 * before leaving, or go through handIn, which checks that every question is answered and asks for
 * confirmation before handInPaper sends the data. The answer-card screen gets its data through a
 * JSON file cache, which the fromPage 8 branch reads back.
 */
package ui.question

import android.content.Intent
import android.view.KeyEvent
import android.view.View

import androidx.viewpager.widget.ViewPager

import com.briteria.main.R

import contants.Constants

import java.util.ArrayList

import kotlinx.android.synthetic.main.question_layout.*

import model.ChoiceAnswer
import model.Event
import model.HandleInResult
import model.QuestionInfoResp
import model.QuestionList
import model.QuestionSmalls

import org.greenrobot.eventbus.EventBus

import ui.answer_card.AnswerCardActivity
import ui.test_result.TestResultActivity

import unnamed.MainBaseActivity

import util.FastClickUtil
import util.GsonUtil
import util.KeyboardUtils
import util.ListStringUtil
import util.NoneDoubleClick
import util.toast
import util.extended.toJson
import util.file.JsonCache

import widget.LoadingDialog
import widget.TipDialog
import widget.TipTwoDialog

/**
 * Overrides getLayoutID, initData, initViews, regObserver and receiveEvent from MainBaseActivity,
 * whose mViewModel is a QuestionViewModel. Clicks on the views registered in initViews arrive in
 * onNoDoubleClick.
 */
class QuestionActivity : MainBaseActivity<QuestionViewModel>(), NoneDoubleClick.NoneDoubleClickListener {


    /**
     * Holds the same QuestionList objects that were given to the pager adapter, so receiveEvent's
     * edits change the objects the pages hold. handIn reads their isAnswer flags, and page jumps
     * are checked against this list's size.
     */
    internal var mQuestionList = ArrayList<QuestionList>()//题目列表
    private var adapter: QuestionPagerAdapter? = null

    private var paperId = 0
    private var mCurrentIndex = 0
    private var fromPage = 0
    /**
     * Set in getInfoSuc from dataLiveData. Values 1 and 2 or 3 and 4 select the hand-in call, and
     * 3 and 4 also turn on automatic jumping after an answer.
     */
    private var paperType: Int? = null//对应试卷的题型(注意不是题目类型)
    /**
     * Page to open when fromPage is 8; it is ignored if it falls outside mQuestionList.
     */
    private var specialIndex = 0//当前展示的位置
    private var isShowTimer = false
    /**
     * When true, back finishes at once with no dialog. It is set after a failed load and when the
     * time-up dialog is confirmed.
     */
    private var isCanExit = false//可直接退出本页面的标识
    /**
     * Read with default 0. The value 1 makes initTimer count down to timerEndTime instead of using
     * the paper's duration.
     */
    private var isUnusual: Int? = null//特殊试卷的标识

    /**
     * Created on first use. It is shown before each load or hand-in and dismissed in the matching
     * callbacks.
     */
    val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(this)
    }

    private var isShowAnalysis = false

    /**
     * Copied in getInfoSuc, with null stored as 0; only 1 enables the previous/next bar.
     */
    private var mProjectType = 0

    override fun getLayoutID(): Int {
        return R.layout.question_layout
    }

    override fun initData() {

        val intentData = intent

        intentData?.run {
            paperId = getIntExtra(Constants.Key.PAPER_ID, 0)
            isShowAnalysis = getBooleanExtra(Constants.Key.IS_SHOW_ANALYSIS, false)

            fromPage = intentData.getIntExtra(Constants.Key.FROM_PAGE, 0)
            specialIndex = intentData.getIntExtra(Constants.Key.CURRENT_PAGE_INDEX, 0)
            isUnusual = getIntExtra(Constants.Key.PAPER_IS_UNUSUAL, 0)

            // Only fromPage 3 and 4 show the countdown and hand-in button, and only they start
            // initTimer.
            isShowTimer = when (fromPage) {

                3, 4 ->
                    true

                else ->
                    false
            }


            //如果是我的试卷 错题记录 收藏题目 正在考试卷子 错题本

            when (fromPage) {
                // Branches 5, 6 and 7 differ only in which view-model load they call with
                // RECORD_ID. Each shows the loader first and reports through getInfoSuc or
                // getInfoFail.
                5 ->  //MyWrongQuestionActivity
                {
                    val recordId = getIntExtra(Constants.Key.RECORD_ID, 0)

                    loadingDialog.show()

                    mViewModel.getErrorPaper(
                            recordId,
                            this@QuestionActivity::getInfoSuc,
                            this@QuestionActivity::getInfoFail
                    )
                }

                6 ->  //CollectActivity
                {
                    val recordId = getIntExtra(Constants.Key.RECORD_ID, 0)

                    loadingDialog.show()

                    mViewModel.getCollect(
                            recordId,
                            this@QuestionActivity::getInfoSuc,
                            this@QuestionActivity::getInfoFail
                    )
                }

                7 ->  //HistoryRecordActivity
                {
                    val recordId = getIntExtra(Constants.Key.RECORD_ID, 0)

                    loadingDialog.show()

                    mViewModel.getPaperByRecordId(
                            recordId,
                            this@QuestionActivity::getInfoSuc,
                            this@QuestionActivity::getInfoFail
                    )

                }

                8 ->  //AnswerCardActivity
                {

                    //解析缓存文件的数据
                    val cacheString = JsonCache.getInstance().getFileCache(Constants.Key.ANSWER_CARD_DATA)

                    // With no cached string, myData is null and nothing is loaded into the pager.
                    val myData = cacheString?.let { GsonUtil.GsonToBean(it, QuestionInfoResp::class.java) }

                    myData?.run {
                        // On the answer-card path, data comes from the file cache instead of the
                        // network and is shown through getInfoSuc, as after a load.
                        mViewModel.successFun(this, this@QuestionActivity::getInfoSuc)
                    }
                    // The bound comes from mQuestionList, which getInfoSuc fills. If it is still
                    // empty, the bound is -1 and any index returns early. With 5 questions,
                    // specialIndex 2 passes and opens page 2.
                    if (specialIndex < 0 || specialIndex > mQuestionList.size - 1) {
                        return
                    }
                    viewPager.currentItem = specialIndex
                }

                else ->  //papers
                {
                    loadingDialog.show()

                    // Default path: the paper is loaded by PAPER_ID together with the unusual
                    // flag, where null is sent as 0.
                    mViewModel.getPaperById(
                            paperId,
                            isUnusual ?: 0,
                            this@QuestionActivity::getInfoSuc,
                            this@QuestionActivity::getInfoFail
                    )
                }
            }

        }

        // Runs right after the load is started, not after it finishes, so the timer row is already
        // shown or hidden while loading.
        if (isShowTimer) {
            tvTimer.visibility = View.VISIBLE
            flHandInPaper.visibility = View.VISIBLE
        } else {
            tvTimer.visibility = View.GONE
            flHandInPaper.visibility = View.GONE
        }

        initListener()

    }


    /**
     * Shared success callback for all load paths. It builds the pager from t first, then appends t
     * to mQuestionList, so a second call appends again rather than replacing.
     */
    fun getInfoSuc(

            t: List<QuestionList>,
            title: String,
            taskName: String,
            isNeedTimer: Long,
            timerEndTime: Long,
            systemTime: Long,
            isAnswer: Boolean,
            projectType: Int?

    ) {
        loadingDialog.dismiss()

        if (isShowTimer) {
            // isNeedTimer is passed as the etime duration argument of initTimer.
            initTimer(isNeedTimer, timerEndTime, systemTime)
        }


        // Read from dataLiveData rather than passed in, so it reflects whatever the view model
        // stored before calling back.
        paperType = mViewModel.dataLiveData.value?.paperType

        tvTitle.text = title

        setStarData(t, taskName, isAnswer, isShowAnalysis, projectType)

        mQuestionList.addAll(t)

        mProjectType = projectType ?: 0

        // The bar is shown for projectType 1 even with one question; onPageSelected hides it later
        // when there are fewer than two pages.
        if (mProjectType == 1) {

            llQuestionInstruct.visibility = View.VISIBLE

        } else {

            llQuestionInstruct.visibility = View.GONE

        }
    }

    /**
     * Setting isCanExit lets back leave without the warning or hand-in dialogs. The timer, hand-in
     * and answer-card controls are hidden together.
     */
    fun getInfoFail(msg: String?) {
        isCanExit = true

        tvTimer.visibility = View.GONE
        flHandInPaper.visibility = View.GONE
        tvAnswer.visibility = View.GONE

        loadingDialog.dismiss()
        toast(msg)

    }

    /**
     * For isUnusual 1, the countdown is timerEndTime minus systemTime, clamped at 0: end 10000 and
     * system 4000 give 6000, while system 12000 gives 0. Otherwise etime is multiplied by 60, so
     * 45 gives 2700.
     */
    private fun initTimer(etime: Long, timerEndTime: Long, systemTime: Long) {
//        答题时间
        val mCountDownMillis: Long = when (isUnusual) {
            1 -> {
                // 结束时间-开始时的系统时间

                if (systemTime < timerEndTime) {

                    (timerEndTime - systemTime)

                } else {

                    0

                }

            }
            else -> {

                (60 * etime)

            }
        }

        // updateText writes each formatted tick into tvTimer. addFun shows a dialog with the
        // cancel button hidden, and its confirm runs handIn.
        mViewModel.countDownTimer(mCountDownMillis,
                updateText = {
                    tvTimer.text = it
                },
                addFun = {

                    TipDialog(this)
                            .apply {
                                setVisibilityCancel(View.GONE)
                                setTvSureContent("确定")
                                setTvMiddleTitleContent("您的考试时间已到，请交卷后退出")
                                setOnClickListenerSure {
                                    dismiss()

                                    // Marking the screen exitable before handIn means that if the
                                    // user then dismisses the hand-in dialog, back finishes
                                    // without the exit warning.
                                    if (fromPage in 3..4) {
                                        isCanExit = true
                                    }
                                    handIn()
                                }
                                setOnClickListenerCancel {
                                    dismiss()
                                }
                            }.show()

                }
        )
    }

    private fun setStarData(

            t: List<QuestionList>,
            taskName: String,
            isAnswer: Boolean,
            isShowAnalysis: Boolean,
            projectType: Int?

    ) {

        // The adapter receives the list t itself, not a copy.
        adapter = QuestionPagerAdapter(this@QuestionActivity, t, taskName, isAnswer, isShowAnalysis)

        // projectType is passed to the add action as given, possibly null.
        adapter?.mAddCollectFun = AddCollectAction(this, projectType)

        adapter?.mDelCollectFun = DelCollectAction(this)

        viewPager.adapter = adapter
    }

    private fun initListener() {

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // Despite its name, this records whether the last scroll state was settling or idle
            // (true) or dragging (false).
            private var mIsLastPage = false

            override fun onPageScrollStateChanged(state: Int) {

                // The soft keyboard is hidden on every state change, idle included.
                KeyboardUtils.hideSoftInput(context as QuestionActivity)

                // States follow ViewPager: 0 is idle, 1 is dragging, 2 is settling. Swiping onto
                // the last page goes dragging, settling, idle, so the flag is true on idle and no
                // toast appears. Dragging on the last page with nowhere to go returns straight to
                // idle while the flag is false, which shows the toast.
                when (state) {
                    0 -> {

                        if (viewPager.currentItem == (adapter?.count ?: 0) - 1) {

                            if (!mIsLastPage) {
                                toast("已经是最后一题")
                            }
                        }
                        mIsLastPage = true
                    }
                    1 -> {
                        mIsLastPage = false

                    }

                    2 -> {
                        mIsLastPage = true

                    }
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {

                // mCurrentIndex is the base that tvLast and tvNext step from.
                mCurrentIndex = position

                val totalCount = adapter?.count ?: 0

                // The bar needs projectType 1 and at least two pages. Page 0 hides previous,
                // middle pages show both, and the last page relabels next as submit. For fromPage
                // 7 and 8, the last page hides next instead.
                if (mProjectType == 1 && totalCount > 1) {

                    llQuestionInstruct.visibility = View.VISIBLE

                    when (position) {
                        0 -> {
                            tvLast.visibility = View.INVISIBLE
                            tvLast.isFocusable = false
                            tvNext.text = "下一题"
                            tvNext.visibility = View.VISIBLE
                            tvNext.isFocusable = true
                        }
                        totalCount - 1 -> {
                            tvLast.visibility = View.VISIBLE
                            tvLast.isFocusable = true
                            // This label doubles as state: onNoDoubleClick hands in whenever
                            // tvNext does not read the next-question text.
                            tvNext.text = "提交试卷"

                            if (fromPage == 7 || fromPage == 8) {
                                tvNext.visibility = View.INVISIBLE
                                tvNext.isFocusable = false
                            } else {
                                tvNext.visibility = View.VISIBLE
                                tvNext.isFocusable = true
                            }
                        }
                        else -> {
                            tvLast.visibility = View.VISIBLE
                            tvLast.isFocusable = true
                            tvNext.text = "下一题"
                            tvNext.visibility = View.VISIBLE
                            tvNext.isFocusable = true
                        }
                    }

                } else {

                    llQuestionInstruct.visibility = View.GONE

                }
            }

        })
        // Keeps one page on each side of the current one alive.
        viewPager.offscreenPageLimit = 1
    }


    override fun regObserver() {

    }

    override fun initViews() {
        setOnClickListener(this, ivBack, tvAnswer, flHandInPaper, tvLast, tvNext)
    }

    override fun onNoDoubleClick(v: View) {
        if (v.id == R.id.tvNext) {

            // Moving forward is not bounds-checked; it relies on tvNext showing the next-question
            // text only on pages before the last.
            if (tvNext.text == "下一题") {

                viewPager.currentItem = mCurrentIndex + 1

            } else {
//                    交卷
                handIn()
            }
        } else if (v.id == R.id.tvLast) {

            viewPager.currentItem = mCurrentIndex - 1

        } else if (v.id == R.id.ivBack) {
            // fromPage 6, 7, 8 or a set isCanExit finish at once, and 3 and 4 warn before leaving.
            // fromPage 5 goes straight to handInPaper without the completeness check or
            // confirmation. All others go through handIn.
            if (fromPage == 7 || fromPage == 6 || fromPage == 8 || isCanExit) {

                finish()

            } else {
//                返回退出对话框
                if (fromPage == 3 || fromPage == 4) {
                    // The left button leaves without handing in; the right one only closes the
                    // dialog.
                    TipTwoDialog(this, fun TipTwoDialog.() {

                        withCheckRemoveData = false
                        setTvSideTitleLeftContent("退出答题")
                        setTvMiddleTitleContent("根据公司规定\n退出答题后将进行扣分处理")
                        setTvSideTitleRightContent("继续答题")

                        setLeftColor(this@QuestionActivity.resources.getColor(R.color.C2_2478FD))

                        setOnClickListenerSideLeft {
                            finish()
                        }

                        setOnClickListenerSideRight {
                            dismiss()
                        }
                    }).show()
                } else if (fromPage == 5) {
                    handInPaper()
                } else {
                    handIn()
                }
            }
        } else if (v.id == R.id.flHandInPaper) {
            handIn()
        } else if (v.id == R.id.tvAnswer) {

            //答题卡页面的数据通过本地缓存传递
            mViewModel.dataLiveData.setValueProperty(QuestionInfoFiller(this))

            // dataLiveData is updated through QuestionInfoFiller and then serialized under
            // ANSWER_CARD_DATA, the same key the fromPage 8 branch of initData parses.
            JsonCache.getInstance().saveFile2Cache(Constants.Key.ANSWER_CARD_DATA, mViewModel.dataLiveData.value?.toJson())

            val intent = Intent(this, AnswerCardActivity::class.java)
            // The answer card hides its hand-in button for fromPage 6, 7 and 8.
            val isShowBtn = when (fromPage) {
                //7 HistoryRecordActivity  6 CollectActivity 我的收藏 8 AnswerCardActivity
                7, 6, 8 -> false
                else -> true
            }
            intent.putExtra(Constants.Key.IS_SHOW_HAND_IN_BTN, isShowBtn)
            intent.putExtra(Constants.Key.FROM_PAGE, fromPage)
            intent.putExtra(Constants.Key.PAPER_IS_UNUSUAL, isUnusual)
            startActivity(intent)
        }
    }

    override fun isUseEventBus(): Boolean {
        return true
    }

    override fun receiveEvent(event: Event<*>) {
        super.receiveEvent(event)

        when (event.code) {
            Constants.EventCode.UPDATE_YOUR_ANSWER -> {

                // Events with other data or no index are dropped. The index must lie within
                // mQuestionList, since the list is indexed directly.
                val answer = (event.data as? ChoiceAnswer) ?: return

                val questionIndex = answer.index ?: return

                // The flag is cleared and then set if any entry is non-null and non-empty. For
                // example, ["", "B"] counts as answered, but ["", null] does not.
                mQuestionList[questionIndex].isAnswer = false

                answer.answer?.forEach {

                    if (null != it && it.isNotEmpty()) {
                        mQuestionList[questionIndex].isAnswer = true
                    }

                }

                mQuestionList[questionIndex].stuAnswer = ListStringUtil.listToString(answer.answer, ',')

                // Only the sub-question at smallIndex receives the small answer and its
                // correctness; stuAnswerDetail is copied only for question type 5.
                answer.smallIndex?.let { smallQuestionIndex ->

                    mQuestionList[questionIndex].questionSmalls?.get(smallQuestionIndex)?.stuAnswer = answer.smallAnswer
                    mQuestionList[questionIndex].questionSmalls?.get(smallQuestionIndex)?.stuIsRight = answer.stuIsRightSmall

                    if (mQuestionList[questionIndex].questionType == 5) {
                        mQuestionList[questionIndex].questionSmalls?.get(smallQuestionIndex)?.stuAnswerDetail = answer.stuAnswerDetail
                    }
                }

                // Type 4 replaces its items with the filled answers from the event.
                if (mQuestionList[questionIndex].questionType == 4) {
                    mQuestionList[questionIndex].questionItems = answer.fillStuAnswer
                }

                // Types 5 and 6 are always marked answered, even if the loop above cleared the
                // flag. They count as right only if isAllRight holds for their sub-questions;
                // other types take stuIsRight from the event.
                if (mQuestionList[questionIndex].questionType == 5 || mQuestionList[questionIndex].questionType == 6) {

                    //解答题可以主观题，自动判断
                    mQuestionList[questionIndex].isAnswer = true

                    val q = mQuestionList[questionIndex].questionSmalls

                    if (isAllRight(q)) {
                        mQuestionList[questionIndex].stuIsRight = 1
                    } else {
                        mQuestionList[questionIndex].stuIsRight = 0
                    }

                } else {
                    mQuestionList[questionIndex].stuIsRight = answer.stuIsRight
                }

                // Auto-advance applies only to paper types 3 and 4 with question types 1 or 3, and
                // only when FastClickUtil.isFastClick() returns true. After 500 ms it posts
                // JUMP_NEXT_QUESTION, which this method handles below.
                if (paperType == 3 || paperType == 4) {
                    //自动跳题
                    if (mQuestionList[questionIndex].questionType == 3 || mQuestionList[questionIndex].questionType == 1) {
                        if (FastClickUtil.isFastClick()) //防多次点击跳转问题
                        {
                            viewPager.postDelayed({
                                EventBus.getDefault().post(Event(Constants.EventCode.JUMP_NEXT_QUESTION, null))
                            }, 500)
                        }
                    }
                }

            }

            Constants.EventCode.JUMP_NEXT_QUESTION ->//自动跳题
            {

                // With an empty list the bound is -1 and currentItem is 0, so neither branch runs.
                if (viewPager.currentItem == mQuestionList.size - 1) {
                    toast("已经是最后一题")
                } else if (viewPager.currentItem < mQuestionList.size - 1) {
                    viewPager.currentItem = viewPager.currentItem + 1
                }

            }

            Constants.EventCode.JUMP_SPECIFIC_QUESTION ->//跳转到指定题目
            {


                // The data must be an Int; out-of-range indexes are ignored.
                val specificIndex = event.data as Int

                if (specificIndex < 0 || specificIndex > mQuestionList.size - 1) {
                    return
                }
                viewPager.currentItem = specificIndex
            }


            Constants.EventCode.HAND_IN_PAPER_SUC ->//交卷成功
            {
                // A hand-in success posted on the bus closes this screen as well.
                finish()
            }

        }

    }

    /**
     * Only an explicit 0 counts as wrong. A null or empty list gives true; for example,
     * sub-questions marked 1 and 1 give true, but 1 and 0 give false.
     */
    private fun isAllRight(q: List<QuestionSmalls>?): Boolean {

        q?.forEach {
            if (it.stuIsRight == 0) {
                return false
            }
        }
        return true
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // Mirrors the ivBack branch of onNoDoubleClick. Returning true consumes the key, so
            // the default back handling never runs here.
            if (fromPage == 7 || fromPage == 6 || fromPage == 8 || isCanExit) {
                finish()
            } else {
                if (fromPage == 3 || fromPage == 4) {
                    TipTwoDialog(this, fun TipTwoDialog.() {

                        withCheckRemoveData = false
                        setTvSideTitleLeftContent("退出答题")
                        setTvMiddleTitleContent("根据公司规定\n退出答题后将进行扣分处理")
                        setTvSideTitleRightContent("继续答题")
                        setLeftColor(this@QuestionActivity.resources.getColor(R.color.C2_2478FD))

                        setOnClickListenerSideLeft {
                            finish()
                        }

                        setOnClickListenerSideRight {
                            dismiss()
                        }
                    }).show()
                } else if (fromPage == 5) {
                    handInPaper()
                } else {
                    handIn()
                }
            }

            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    //交卷
    private fun handIn() {

        //计算判断是否交卷
        var isDoAllQuestions = true //是否做完所有题目

        // Any unanswered question switches to the warning dialog; an empty list counts as
        // complete.
        for (Question: QuestionList in mQuestionList) {
            if (!Question.isAnswer) {
                isDoAllQuestions = false
            }

        }

        //交卷对话框
        if (isDoAllQuestions) {

            TipTwoDialog(this, fun TipTwoDialog.() {
                withCheckRemoveData = false
                setTvSideTitleLeftContent("我再想想")
                setTvMiddleTitleContent("您确定交卷吗？")
                setTvSideTitleRightContent("确定")

                setOnClickListenerSideLeft {
                    dismiss()
                }

                setOnClickListenerSideRight {
                    handInPaper()
                }
            }).show()

        } else {

            TipTwoDialog(this, fun TipTwoDialog.() {
                // Unlike the complete case, this dialog uses setWithRemoveData. In both cases the
                // confirm button calls handInPaper.
                setWithRemoveData()
                setTvSideTitleLeftContent("我再想想")
                setTvMiddleTitleContent("您的试卷还有未完成的题目，交卷后将按\n答错处理，是否继续交卷？")
                setTvSideTitleRightContent("确定")

                setOnClickListenerSideLeft {
                    dismiss()
                }

                setOnClickListenerSideRight {
                    handInPaper()
                }
            }).show()
        }
    }

    //交卷
    fun handInPaper() {

        // Avoids showing the loader a second time if it is already up.
        if (!loadingDialog.isShowLoading) {
            loadingDialog.show()
        }

        // fromPage 5 always uses the error-paper call, whatever paperType is. Otherwise paperType
        // picks the call, and any other value, including null, sends nothing. A missing
        // dataLiveData value is sent as an empty QuestionInfoResp.
        if (fromPage == 5) {
            //错题本交卷
            mViewModel.handInErrorPaper(
                    mViewModel.dataLiveData.value ?: QuestionInfoResp(),
                    this@QuestionActivity::handInSuc,
                    this@QuestionActivity::handInFail
            )

        } else {
            when (paperType) {

                1, 2 ->
                    mViewModel.handInPaperType12(
                            mViewModel.dataLiveData.value ?: QuestionInfoResp(),
                            this@QuestionActivity::handInSuc,
                            this@QuestionActivity::handInFail
                    )

                3, 4 ->
                    mViewModel.handInPaperType34(
                            mViewModel.dataLiveData.value ?: QuestionInfoResp(),
                            this@QuestionActivity::handInSuc,
                            this@QuestionActivity::handInFail
                    )

                else ->
                    return

            }
        }

    }


    //交卷（特殊试卷）
    fun handInPaperUnusual() {

        if (!loadingDialog.isShowLoading) {
            loadingDialog.show()
        }

        // Unlike handInPaper, success only closes the screen without opening the result page;
        // failure keeps the screen open and shows the message.
        mViewModel.handInPaperUnusual(
                mViewModel.dataLiveData.value ?: QuestionInfoResp(),
                {
                    loadingDialog.dismiss()
                    finish()
                },
                {
                    loadingDialog.dismiss()
                    toast(it)
                }
        )
    }

    fun handInSuc(handInResult: HandleInResult, handleInSource: Int, totalScore: String) {

        loadingDialog.dismiss()
        //跳转考试结果
        val intent = Intent(this@QuestionActivity, TestResultActivity::class.java)
        // The result is passed as JSON, together with its source and total score.
        intent.putExtra(Constants.Key.HANDLE_IN_RESULT, handInResult.toJson())
        intent.putExtra(Constants.Key.HANDLE_IN_SOURCE, handleInSource)
        intent.putExtra(Constants.Key.TOTAL_SCORE, totalScore)
        // finish runs before startActivity, so this screen is not kept behind the result screen.
        finish()
        startActivity(intent)

    }

    fun handInFail(msg: String?) {

        // On failure the screen stays open with its answers unchanged, so hand-in can be tried
        // again.
        loadingDialog.dismiss()

        toast(msg)

    }

}
