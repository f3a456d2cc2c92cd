/*
 * Shows the outcome of a finished test: a header with question counts, accuracy and, in one source
 * mode, score and time, above a five-column answer card grid. initViews reads the result and
 * source mode from the intent, loads the cached answer card JSON and has TestResultViewModel group
 * its questions. The adapter built there is refilled later by the dataLiveData observer registered
 * in regObserver. Tapping a card or the analysis button opens QuestionActivity in analysis mode,
 * and a scroll listener shows the compact title bar once the header has scrolled away.
 */
package ui.test_result

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.gyf.immersionbar.ImmersionBar
import com.briteria.main.R

import contants.Constants

import kotlinx.android.synthetic.main.test_result_layout.*

import model.HandleInResult
import model.QuestionInfoResp
import model.QuestionList

import ui.question.QuestionActivity

import unnamed.MainBaseActivity

import util.DisplayUtils
import util.GsonUtil
import util.NoneDoubleClick
import util.extended.formatStringColor
import util.extended.inflate
import util.file.JsonCache

import widget.GradientRoundProgress

class TestResultActivity : MainBaseActivity<TestResultViewModel>(),
    NoneDoubleClick.NoneDoubleClickListener {
    private var mPaperName = ""
    private var mTotalScore = ""
    /**
     * Source mode read from the intent: 1 and 3 show counts and a tip in the header, 2 also shows
     * score and time, and other values leave the header views as the layout defines them.
     */
    private var mSource = 0
    private var mHandleInResult: HandleInResult? = null
    private var mQuestionList: List<QuestionList>? = null
    /**
     * Assigned only in initHeaderView, so it stays null until initViews builds the adapter header.
     */
    private var flTopBg: FrameLayout? = null

    private var testResultAdapter: TestResultAdapter? = null
    override fun getLayoutID(): Int {
        return R.layout.test_result_layout
    }

    override fun initData() {
        // Registers this activity as the NoneDoubleClick listener, so clicks on both views arrive
        // in onNoDoubleClick.
        setOnClickListener(this, tvResolution, ivFinish)

        // 列表滚动监听
        addOnScrollListener()
    }

    override fun onNoDoubleClick(v: View) {
        when (v.id) {
            R.id.tvResolution -> {
                // 查看解析
                val intent = Intent(this, QuestionActivity::class.java)
                // Opens the question screen in analysis mode without a CURRENT_PAGE_INDEX, unlike
                // the card click in initViews.
                intent.putExtra(Constants.Key.FROM_PAGE, 8)
                intent.putExtra(Constants.Key.IS_SHOW_ANALYSIS, true)
                startActivity(intent)
            }
            R.id.ivFinish -> {
                finish()
            }
        }
    }

    override fun initViews() {
        intent?.let {
            mSource = it.getIntExtra(Constants.Key.HANDLE_IN_SOURCE, 0)
            mTotalScore = it.getStringExtra(Constants.Key.TOTAL_SCORE)
            it.getStringExtra(Constants.Key.HANDLE_IN_RESULT)?.also {
                GsonUtil.GsonToBean(it, HandleInResult::class.java)?.also {
                    mHandleInResult = it
                    // A result with zero questions hides the analysis button; if the extra is
                    // absent or fails to parse, the button keeps its layout visibility.
                    if (mHandleInResult?.questionCount == 0) {
                        tvResolution.visibility = View.GONE
                    } else {
                        tvResolution.visibility = View.VISIBLE
                    }
                }
            }
        }

        // A missing cache entry or a failed parse skips everything below, so no adapter is created
        // and the grid stays empty.
        JsonCache.getInstance().getFileCache(Constants.Key.ANSWER_CARD_DATA)?.also {
            GsonUtil.GsonToBean(it, QuestionInfoResp::class.java)?.also {
                mQuestionList = it.questionList
                mPaperName = it.paperName ?: ""

                // Grouping delivers its result through a main-thread post, so the adapter below is
                // built from the list dataLiveData holds right now and receives the grouped cards
                // later through the observer in regObserver.
                mViewModel.groupByType(mQuestionList ?: arrayListOf())

                mViewModel.dataLiveData.value?.also { result ->
                    testResultAdapter = TestResultAdapter(result)
                    // Five columns must match spanCount in TestResultAdapter, which lets titles
                    // fill a whole row.
                    rv_list.layoutManager = GridLayoutManager(getContext(), 5)
                    testResultAdapter!!.addHeaderView(initHeaderView())
                    testResultAdapter!!.bindToRecyclerView(rv_list)
                    // Only flContent clicks are handled; position is looked up in the current
                    // dataLiveData list to pass that card's index as the page to open.
                    testResultAdapter!!.setOnItemChildClickListener { adapter, view, position ->
                        when (view.id) {
                            R.id.flContent -> {
                                val intent = Intent(this, QuestionActivity::class.java)
                                intent.putExtra(Constants.Key.FROM_PAGE, 8)
                                intent.putExtra(Constants.Key.IS_SHOW_ANALYSIS, true)
                                intent.putExtra(
                                    Constants.Key.CURRENT_PAGE_INDEX,
                                    mViewModel.dataLiveData.value?.get(position)?.index
                                )
                                startActivity(intent)
                            }
                        }
                    }
                }
            }
        }

    }

    override fun regObserver() {
        // Each new grouped list replaces the adapter's items; if the adapter does not exist yet,
        // the safe call drops the update.
        observe(mViewModel.dataLiveData) {
            testResultAdapter?.setNewData(it)
        }
    }

    private fun initHeaderView(): View {
        val headView = inflate(R.layout.test_result_head_view)
        val ivBack = headView.findViewById<ImageView>(R.id.ivBack)
        val tvPaperName = headView.findViewById<TextView>(R.id.tvPaperName)
        val tvTotalNum = headView.findViewById<TextView>(R.id.tvTotalNum)
        val tvRightNum = headView.findViewById<TextView>(R.id.tvRightNum)
        val progress = headView.findViewById<GradientRoundProgress>(R.id.progress)
        val tvTip = headView.findViewById<TextView>(R.id.tvTip)
        val tvTipSource = headView.findViewById<TextView>(R.id.tvTipSource)
        val tvSource = headView.findViewById<TextView>(R.id.tvSource)
        val tvUseTime = headView.findViewById<TextView>(R.id.tvUseTime)
        flTopBg = headView.findViewById<FrameLayout>(R.id.flTopBg)


        tvPaperName.text = mPaperName
        ivBack.setOnClickListener { finish() }

        // Without a parsed result, the header shows only the paper name.
        mHandleInResult?.also {
            when (mSource) {
                1, 3 -> {
                    // Null counts are shown as 0.
                    tvTotalNum.text = (it.questionCount ?: 0).toString()
                    tvRightNum.text = (it.rightCount ?: 0).toString()
                    progress.setProgress(it.accuracyValue)
                    tvTip.visibility = View.VISIBLE
                    tvTipSource.visibility = View.GONE
                    tvSource.visibility = View.GONE
                    tvUseTime.visibility = View.GONE
                }
                2 -> {
                    tvTotalNum.text = (it.questionCount ?: 0).toString()
                    tvRightNum.text = (it.rightCount ?: 0).toString()
                    progress.setProgress(it.accuracyValue)
                    tvTip.visibility = View.GONE
                    tvTipSource.visibility = View.VISIBLE
                    tvSource.visibility = View.VISIBLE
                    tvUseTime.visibility = View.VISIBLE
                    // Joins score and total, e.g. "85/100", and passes 0 and the length of
                    // stuScoreValue (2 here) to formatStringColor, so the range covers only the
                    // score part.
                    tvSource.text =
                        (it.stuScoreValue + "/" + mTotalScore).formatStringColor(Color.parseColor("#ff8129"), 0, it.stuScoreValue.length)
                    // The time prefix is three characters long, so the range 0 to 3 covers exactly
                    // that prefix.
                    tvUseTime.text =
                        ("用时：" + it.getTime()).formatStringColor(Color.parseColor("#333333"), 0, 3)
                }
            }
        }
        return headView
    }

    override fun setStartsBar() {
        ImmersionBar.with(this).navigationBarColor("#FFFFFF").navigationBarDarkIcon(true)
            .init()
        // Pads both the header background and the compact title bar by the status bar height;
        // while flTopBg is still null, the safe call skips it and only rlTopTitle is padded.
        val statusBarHeight = DisplayUtils.getStatusBarHeight()
        flTopBg?.setPadding(0, statusBarHeight, 0, 0)
        rlTopTitle.setPadding(0, statusBarHeight, 0, 0)
    }

    private fun addOnScrollListener() {
        rv_list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The cast holds because GridLayoutManager, set in initViews, extends
                // LinearLayoutManager.
                val manager = rv_list.layoutManager as LinearLayoutManager
                //获取第一个可见view的索引
                val firstVisibleItemPosition = manager.findFirstVisibleItemPosition()
                // Position 0 is the header added in initViews; any other first visible position
                // means the header has scrolled out, so the title bar is shown.
                if (firstVisibleItemPosition == 0) {
                    val firstVisibleChildView = manager.findViewByPosition(firstVisibleItemPosition)
                    val itemHeight = firstVisibleChildView?.height ?: 0
                    // With position 0 the product term is 0, so this is how far the header's top
                    // lies above the list top; a top of -400 px gives 400.
                    val visibleScrollHeight =
                        firstVisibleItemPosition * itemHeight - (firstVisibleChildView?.top ?: 0)
                    //向上滑动dy大于0,向下滑动dy小于0
                    when {
                        dy > 0 -> {
                            if (visibleScrollHeight > DisplayUtils.dp2px(120f)) {
                                rlTopTitle.visibility = View.VISIBLE
                            } else {
                                rlTopTitle.visibility = View.GONE
                            }
                        }
                        dy < 0 -> {
                            if (visibleScrollHeight > DisplayUtils.dp2px(120f)) {
                                rlTopTitle.visibility = View.VISIBLE
                            } else {
                                rlTopTitle.visibility = View.GONE
                            }
                        }
                        else -> rlTopTitle.visibility = View.GONE
                    }
                } else {
                    rlTopTitle.visibility = View.VISIBLE
                }
            }

        })
    }
}
