/*
 * Shows the study center: when logged in, a vertical list of course items under a header that
 * holds a 7-column date grid, a study plan list with a toggle row, a before-course strip and a
 * public course entry; when logged out, a login prompt instead. The view model's LiveData drives
 * the content, and regObserver hands the fragment to observer objects that call its internal
 * helpers. initViews builds the list and header only if homeDataLiveData already holds a value.
 * Scrolling requests more data at the end and toggles flTopTitle, and analytics page start and end
 * follow resume, pause, show and hide.
 */
package ui.new_study_center

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.baidu.mobstat.StatService
import com.briteria.main.R

import contants.Constants

import kotlinx.android.synthetic.main.new_study_center_layout.*

import model.CourseInfo
import model.Event

import unnamed.MainBaseFragment

import user.HyUserUtil

import util.DisplayUtils
import util.GlideUtils
import util.toast
import util.extended.inflate

import widget.LoadingDialog

/**
 * des：新学习中心
 */
class NewStudyCenterFragment : MainBaseFragment<NewStudyCenterViewModel>() {

    /**
     * Set by loadDataSuccess; while true, reaching the last item no longer calls loadData.
     */
    private var mIsLoadComplete: Boolean = false //列表数据是否是最后一页
    private var flexibleLayout: LinearLayout? = null
    internal var tvText: TextView? = null
    internal var ivIcon: ImageView? = null
    private var rvDate: RecyclerView? = null
    private var rvStudyPlan: RecyclerView? = null

    /**
     * Header views stay null until initHeaderView runs, which needs both a homeDataLiveData value
     * and a context in initViews.
     */
    var tvMoreTask: TextView? = null
    var tvBeforeTitle: TextView? = null
    var llBeforeCourse: LinearLayout? = null

    var tvMorePub: TextView? = null
    var ivPub: ImageView? = null
    var tvPubTitle: TextView? = null

    /**
     * Holds the inflated toggle row; this class only stores it and never adds it to an adapter.
     */
    var footerView: View? = null
    var loadingDialog: LoadingDialog? = null
    /**
     * Null when homeDataLiveData was empty at initViews; every use is null-safe, so load callbacks
     * then do nothing.
     */
    var adapter: NewStudyCenterAdapter? = null
    var studyDateAdapter: NewStudyDateAdapter? = null
    var studyPlanAdapter: NewStudyPlanAdapter? = null

    override fun getLayoutID() = R.layout.new_study_center_layout

    override fun initViews(view: View) {
        // Specialty data is requested only for a logged-in user.
        if (HyUserUtil.get().isLogin()) {
            mViewModel.getSpecialty()
        }
        // Reads the current value once instead of observing it, so a null here leaves the list
        // without an adapter.
        val dataList = mViewModel.homeDataLiveData.value
        dataList?.let { list ->
            val rvList = rv_list
            rvList.layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }

            val adapter = NewStudyCenterAdapter(list)
            // The header and child click listener are added only with a context, but binding below
            // happens either way.
            context?.let { context ->
                adapter.run {
                    addHeaderView(initHeaderView(context))
                    setOnItemChildClickListener(StudyCenterItemClickListener(context, this, list, this@NewStudyCenterFragment))
                }
            }
            // Binding after addHeaderView keeps the header as the list's first position, which the
            // scroll logic relies on.
            adapter.bindToRecyclerView(rv_list)
            this.adapter = adapter
        }
        addOnScrollListener()
    }

    private fun initHeaderView(ctx: Context): View {
        // Returns the header view itself, because the run block ends with this.
        return inflate(ctx, R.layout.new_study_center_head_view).run {
            tvMoreTask = this.findViewById(R.id.tvMoreTask)
            rvDate = this.findViewById(R.id.rvDate)
            rvStudyPlan = this.findViewById(R.id.rvStudyPlan)
            tvBeforeTitle = this.findViewById(R.id.tvBeforeTitle)
            llBeforeCourse = this.findViewById(R.id.llBeforeCourse)
            tvMoreTask?.setOnClickListener (StudyPlanOpenClickListener(this@NewStudyCenterFragment))
            tvMorePub = this.findViewById(R.id.tvMorePub)
            ivPub = this.findViewById(R.id.ivPub)
            tvPubTitle = this.findViewById(R.id.tvPubTitle)
            tvMorePub?.setOnClickListener(PublicCourseEntryClickListener(this@NewStudyCenterFragment))
            ivPub?.setOnClickListener(PublicCourseNavClickListener(this@NewStudyCenterFragment))

            // 日期导航
            mViewModel.dateLiveData.value?.let { list ->
                studyDateAdapter = NewStudyDateAdapter(list)
                // Seven columns, so 14 date entries fill two rows.
                rvDate?.layoutManager = GridLayoutManager(this@NewStudyCenterFragment.context, 7)
                studyDateAdapter?.run {
                    setOnItemClickListener(DateClickListener(list, this@NewStudyCenterFragment))
                    bindToRecyclerView(rvDate)
                }
            }

            //更多按钮
            inflate(ctx, R.layout.new_study_item_flexible).run {
                flexibleLayout = this.findViewById(R.id.flexibleLayout)
                tvText = this.findViewById(R.id.tvText)
                ivIcon = this.findViewById(R.id.ivIcon)

                // Falls back to empty lists; the toggle listener receives the list objects present
                // now, not later LiveData values.
                var allData = mViewModel.planLiveData.value ?: mutableListOf()
                val hideData = mViewModel.planHideLiveData.value ?: mutableListOf()

                flexibleLayout?.setOnClickListener(PlanToggleClickListener(allData, hideData, this@NewStudyCenterFragment))

                this@NewStudyCenterFragment.footerView = this

            }

            //学习计划
            mViewModel.planHideLiveData.value?.let { list ->
                rvStudyPlan?.layoutManager = LinearLayoutManager(this@NewStudyCenterFragment.context).apply {
                    orientation = RecyclerView.VERTICAL
                }
                // The plan list starts with planHideLiveData's list, while the toggle listener
                // also holds planLiveData's list.
                studyPlanAdapter = NewStudyPlanAdapter(list)
                studyPlanAdapter?.run {
                    setOnItemChildClickListener(CourseItemChildClickListener(this@NewStudyCenterFragment))
                    bindToRecyclerView(rvStudyPlan)
                }
            }
            this
        }
    }

    /**
     * Appends one course card to llBeforeCourse and does nothing while detached; a null courseInfo
     * gives an empty name and a null cover.
     */
    internal fun createBeforeTestItemView(isFirst: Boolean = false, courseInfo: CourseInfo?) {
        context?.let {
            // Inflated with a null parent, so the root's layout attributes from XML are not
            // applied.
            val view = LayoutInflater.from(it).inflate(R.layout.before_test_item, null)
            val ivCover: ImageView = view.findViewById(R.id.ivCover)
            val tvName: TextView = view.findViewById(R.id.tvName)
            val llImageContent: LinearLayout = view.findViewById(R.id.llImageContent)
            llImageContent.setOnClickListener (CourseItemClickListener(it, this@NewStudyCenterFragment, courseInfo))
            GlideUtils.loadRadiusImage(it, courseInfo?.courseCover, ivCover)
            tvName.text = courseInfo?.courseName ?: ""
            llBeforeCourse?.addView(view)
        }
    }

    override fun initData() {
        // Sets the logged-in or logged-out layout before the refresh listener is attached.
        restorePageView()
        refreshLayout.setOnRefreshListener (RefreshListener)
    }

    override fun regObserver() {
        // Each observer gets the fragment and updates it through its internal methods.
        observe(mViewModel.dateLiveData, StudyDateObserver(this))
        observe(mViewModel.planLiveData, StudyPlanObserver(this))
        observe(mViewModel.planHideLiveData, StudyPlanFooterObserver(this))
        observe(mViewModel.homeDataLiveData, StudyListInfoObserver(this))
        observe(mViewModel.pageLiveData, LoginCourseLoader(this))
        observe(mViewModel.beforeTestLiveData, BeforeCourseObserver(this))
        observe(mViewModel.isHasPublicCourseLiveData, PubVisibilityObserver(this))
    }

    /**
     * 没有学习计划
     */
    internal fun noStudyPlanView() {
        // Returns silently when detached; the view appears only when the plan adapter has no
        // items.
        inflate(context ?: return, R.layout.new_study_no_plan_view, null)?.let { v ->
            studyPlanAdapter?.setEmptyView(v)
        }
    }

    /**
     * 设置内容列表数据为空时的视图。
     */
    internal fun setContentEmptyView() {
        // The empty view is 220dp tall and spans the full width.
        val height = DisplayUtils.dp2px(220f)
        inflate(context ?: return, R.layout.common_no_data_view, null)?.let { view ->
            view.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, height)
            view.findViewById<TextView>(R.id.tvText).text = Constants.CommonStr.NO_STUDY_CENTER_DATA
            view.findViewById<ImageView>(R.id.ivImage).setImageResource(R.drawable.img_no_course)
            adapter?.run {
                // Keeps the header visible alongside the empty view instead of replacing it.
                setHeaderAndEmpty(true)
                setEmptyView(view)
            }
        }

    }

    /**
     * Hiding and showing count as leaving and entering the page, matching pause and resume.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            StatService.onPageStart(context, "学习")
        } else {
            StatService.onPageEnd(context, "学习")
        }
    }

    override fun onPause() {
        super.onPause()
        StatService.onPageEnd(context, "学习")
    }

    override fun onResume() {
        super.onResume()
        StatService.onPageStart(context, "学习")
    }

    override fun isUseEventBus() = true

    override fun receiveEvent(event: Event<*>) {
        super.receiveEvent(event)
        event.code.run {
            when (this) {
                // Login and logout only switch visibility; no data is reloaded here.
                Constants.EventCode.LOGIN_SUC, HyUserUtil.get().LOGIN_OUT -> {
                    restorePageView()
                }
                Constants.EventCode.STUDY_PAGE_IS_FINISH_REFRESH -> {
                    // Stops the pull-to-refresh indicator once the refresh is reported finished.
                    refreshLayout.finishRefresh()
                }
                Constants.EventCode.REFRESH_STUDY_PAGE_DATA -> {
                    // A full refresh resets visibility, then reloads dates, the day's courses with
                    // an empty argument, specialty, before courses and public course info.
                    restorePageView()
                    mViewModel.run {
                        initDate()
                        getDayCourse("")
                        getSpecialty()
                        getBeforeCourses()
                        getPublicCourseListInfo()
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * With isComplete, loadMoreEnd gets true when fewer than 15 courses are loaded: 10 courses
     * pass true, 30 pass false; a null list counts as 0.
     */
    internal fun loadDataSuccess(isComplete: Boolean) {
        mIsLoadComplete = isComplete
        if (isComplete) {
            adapter?.loadMoreEnd((mViewModel.courseLiveData.value?.size ?: 0) < 15)
        } else {
            adapter?.loadMoreComplete()
        }
    }

    internal fun loadDataFail(error: String) {
        // Marks the load-more footer as failed, then shows the error text.
        adapter?.loadMoreFail()
        toast(error)
    }

    /*界面控件恢复*/
    private fun restorePageView() {
        // Logged in shows only the list; logged out hides it and shows the title bar, the no-data
        // prompt and a login button.
        if (HyUserUtil.get().isLogin()) {
            llTitle.visibility = View.GONE
            noLoginView.visibility = View.GONE
            rv_list.visibility = View.VISIBLE
        } else {
            llTitle.visibility = View.VISIBLE
            noLoginView.visibility = View.VISIBLE
            rv_list.visibility = View.GONE
            tvTip.text = Constants.CommonStr.NO_STUDY_CENTER_DATA
            ivImage.setImageResource(R.drawable.no_study_center_data)
            tvLogin.setOnClickListener (LoginClickListener(this@NewStudyCenterFragment))
        }
    }

    private fun addOnScrollListener() {
        rv_list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val rv = rv_list
                val layoutManager = rv.layoutManager as LinearLayoutManager
                // Fires on every scroll callback where the last item is fully visible, so loadData
                // can run repeatedly until mIsLoadComplete becomes true.
                val lastItem = layoutManager.findLastCompletelyVisibleItemPosition()
                if (lastItem == layoutManager.itemCount - 1 && !mIsLoadComplete) {
                    mViewModel.loadData()
                }
                // Position 0 is the header, so this checks how far the header has scrolled away.
                val firstItem = layoutManager.findFirstVisibleItemPosition()
                if (firstItem == 0) {
                    val child = layoutManager.findViewByPosition(firstItem)
                    val itemHeight = child?.height ?: 0
                    // firstItem is 0 here, so the product is 0 and the result is minus the
                    // header's top: a top of -400px against 135dp, which is 405px at density 3,
                    // keeps the title hidden.
                    val topHeadHeight = (itemHeight * firstItem) - (child?.top ?: 0)
                    // Both scroll directions apply the same 135dp threshold; a dy of 0, as on a
                    // layout pass, hides the title.
                    if (dy > 0) {
                        if (topHeadHeight > DisplayUtils.dp2px(135f)) {
                            flTopTitle.visibility = View.VISIBLE
                        } else {
                            flTopTitle.visibility = View.GONE
                        }
                    } else if (dy < 0) {
                        if (topHeadHeight > DisplayUtils.dp2px(135f)) {
                            flTopTitle.visibility = View.VISIBLE
                        } else {
                            flTopTitle.visibility = View.GONE
                        }
                    } else {
                        flTopTitle.visibility = View.GONE
                    }
                } else {
                    // Once the header has scrolled past the first position, the top title stays
                    // visible.
                    flTopTitle.visibility = View.VISIBLE
                }
            }
        })
    }

}
