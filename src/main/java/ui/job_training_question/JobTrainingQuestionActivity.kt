/*
 * Shows a question bank home screen with a header of totals and a two-column list, and it opens
 * the video player, a popup menu or a pull-to-refresh from that screen. `initData` reads the
 * project type from the launching intent and asks the view model for the page data. It then builds
 * the adapter from whatever list `homeDataLiveData` already holds. `initViews` must run first,
 * because it creates the popup that the more button shows. The observers registered in
 * `regObserver` receive later list and header updates through the internal fields, which is why
 * those fields are not private.
 */
package ui.job_training_question

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.gyf.immersionbar.ImmersionBar
import com.briteria.main.R

import contants.Constants

import kotlinx.android.synthetic.main.job_training_question_layout.*

import model.FoodCourse
import model.ModelStaticData

import pop.QuestionCollectionPop

import ui.polyv_play_back.PolyvPlayerActivity

import unnamed.MainBaseActivity

import util.NoneDoubleClick
import util.QuestionBankItemDecoration
import util.extended.inflate

class JobTrainingQuestionActivity : MainBaseActivity<JobTrainingQuestionViewModel>(), NoneDoubleClick.NoneDoubleClickListener {

    /**
     * Stays null when `initData` finds no list in the live data, so every use goes through a safe
     * call.
     */
    internal var adapter: JobTrainingQuestionAdapter? = null
    /**
     * Created only in `initViews`, and only when a context is present.
     */
    private var sortPop: QuestionCollectionPop? = null

    //本章总题数
    internal var tvTotalNum: TextView? = null

    //正确率
    internal var tvAccuracy: TextView? = null

    internal var tvWrongNum: TextView? = null

    //视频播放实体
    internal var mFoodCourse: FoodCourse? = null

    //课程类型
    internal var projectType: Int = 0


    override fun setStartsBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor("#EFF0F1")
                .autoDarkModeEnable(true)
                .navigationBarColor("#ffffff")
                .navigationBarDarkIcon(true)
                .init()
    }

    override fun initData() {
        // Falls back to 0 when the activity has no intent or the extra is missing.
        tvTitle.text = ModelStaticData.getPageTitle()
        val intent = intent
        if (intent != null) {
            projectType = intent.getIntExtra(Constants.Key.PROJECT_TYPE, 0)
        }
        mViewModel.getQuestionHomePageInfo(projectType, FinishRequestReference(this), FoodCourseConsumer(this))
        val dataList = mViewModel.homeDataLiveData.value
        // The value is read right after the request is made, so if nothing is stored yet, no
        // adapter or header is built in this call.
        if (dataList != null) {

            // The grid has two columns, and the adapter's span-size lookup decides how many
            // columns each row takes.
            rv_list.layoutManager = GridLayoutManager(rv_list.context, 2)
            rv_list.addItemDecoration(QuestionBankItemDecoration())
            adapter = JobTrainingQuestionAdapter(dataList)
            // Without a context no header is added, and the three header `TextView` fields stay
            // null.
            if (context != null) {
                adapter?.addHeaderView(initHeaderView())
            }
            // Icon and chapter clicks reach this listener because the adapter registers `llIcon`
            // and `llChapter` as child clicks.
            adapter?.onItemChildClickListener = ItemChildClickListener(dataList, this)
            adapter?.bindToRecyclerView(rv_list)
        }
    }

    internal fun toVideoPlayPage(isSelectCourseWare: Boolean) {
        // Does nothing until a course has been stored, and missing course fields are sent as 0 or
        // an empty string.
        if (mFoodCourse != null) {
            val intent = Intent(this, PolyvPlayerActivity::class.java)
            intent.putExtra(Constants.Key.COURSE_ID, mFoodCourse?.courseId ?: 0)
            intent.putExtra(Constants.Key.COURSE_NAME, mFoodCourse?.courseName ?: "")
            intent.putExtra(Constants.Key.COURSE_COVER, mFoodCourse?.courseCover ?: "")
            intent.putExtra(Constants.Key.COURSE_TYPE, "视频")
            intent.putExtra(Constants.Key.COURSE_TYPE, "视频")
            intent.putExtra(Constants.Key.IS_SELSECT_COURSE_WARE, isSelectCourseWare)
            intent.putExtra(Constants.Key.IS_CAN_DOWNLOAD_VIDEO, false)
            startActivity(intent)
        }
    }

    private fun initHeaderView(): View {
        // The header views are kept so that later updates can fill the total, accuracy and wrong
        // counts without looking them up again.
        val view = inflate(R.layout.job_training_question_head)
        tvTotalNum = view.findViewById(R.id.tvTotalNum)
        tvAccuracy = view.findViewById(R.id.tvAccuracy)
        tvWrongNum = view.findViewById(R.id.tvWrongNum)
        return view
    }

    override fun onNoDoubleClick(v: View) {
        // Any other view id is ignored.
        when (v.id) {
            R.id.ivBack -> finish()

            R.id.ivMore -> showCollectionDialog()

        }
    }

    private fun showCollectionDialog() {
        // If the popup was never created, this call shows nothing.
        sortPop?.showAsDropDown(ivMore)
    }

    override fun initViews() {
        setOnClickListener(this, ivMore, ivBack)
        refreshLayout.setOnRefreshListener(RefreshListener(this))
        if (context != null) {
            // The two launchers receive this activity so the popup's menu entries can start
            // screens from it.
            sortPop = QuestionCollectionPop(context!!, collectionFun = QuestionCollectionLauncher(this), writingRecordFun = WritingRecordLauncher(this))
        }
    }

    internal fun finishRequest() {
        // Ends the refresh animation only if a pull-to-refresh is in progress.
        if (refreshLayout.isRefreshing) {
            refreshLayout.finishRefresh()
        }
    }

    override fun getLayoutID(): Int = R.layout.job_training_question_layout

    override fun regObserver() {
        observe(mViewModel.homeDataLiveData, ListObserver(this))
        observe(mViewModel.headDataLiveData, HeadInfoObserver(this))
    }

    internal fun setEmptyView() {
        val view = inflate(R.layout.common_no_data_view, null)
        if (view != null) {
            val textView = view.findViewById<TextView>(R.id.tvText)
            val imageView = view.findViewById<ImageView>(R.id.ivImage)
            textView.text = Constants.CommonStr.NO_QUESTION_DATA
            imageView.setImageResource(R.drawable.no_question_data)
            // Lets the header stay visible above the empty view instead of being replaced by it.
            adapter?.setHeaderAndEmpty(true)
            adapter?.emptyView = view
        }
    }


}
