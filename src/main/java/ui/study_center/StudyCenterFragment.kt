/*
 * Drives a study-center screen with a seven-column date grid, a daily plan list, a specialty list
 * and a paged course list, all fed from the view model's LiveData. initViews wires pull-to-refresh
 * and inflates an expandable footer. initData binds an adapter for each list whose LiveData
 * already holds a value, and regObserver attaches observers that refresh them later. Event-bus
 * codes either stop the refresh spinner or reload every data source. restorePageView shows a login
 * prompt instead of the content whenever the user is logged out, and page statistics start and end
 * as the fragment is shown, hidden, paused or resumed.
 */
package ui.study_center

import android.content.Intent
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

import kotlinx.android.synthetic.main.study_center_layout.*

import model.Event

import ui.registered_major.RegisteredMajorAdapter
import ui.study_plan.StudyPlanActivity

import unnamed.MainBaseFragment

import user.HyUserUtil

import util.DisplayUtils
import util.NoneDoubleClick
import util.toast
import util.extended.inflate

import widget.LoadingDialog

/**
 * 学习中心
 */
class StudyCenterFragment : MainBaseFragment<StudyCenterViewModel>(),
    NoneDoubleClick.NoneDoubleClickListener {

    /**
     * The date, specialty and course adapters stay null if their LiveData is empty when initData
     * runs, so every later use goes through a safe call.
     */
    var studyDateAdapter: StudyDateAdapter? = null

    var studyPlanAdapter: StudyPlanAdapter? = null

    var specialtyAdapter: StudySpecialtyAdapter? = null

    var courseAdapter: RegisteredMajorAdapter? = null

    private var flexibleLayout: LinearLayout? = null

    var tvText: TextView? = null
    var ivIcon: ImageView? = null


    override fun getLayoutID(): Int = R.layout.study_center_layout

    override fun initViews(view: View) {
        setOnClickListener(this, tvTitle)
        refreshLayout.setOnRefreshListener(StudyPageRefreshListener)

        // The footer is built only when a context exists; otherwise flexibleLayout, tvText, ivIcon
        // and footerView all stay null.
        context?.inflate(R.layout.study_item_flexible)?.let { mView ->
            flexibleLayout = mView.findViewById(R.id.flexibleLayout)
            tvText = mView.findViewById(R.id.tvText)
            ivIcon = mView.findViewById(R.id.ivIcon)
            // Both lists are read once here. If a LiveData has no value yet, the toggle listener
            // gets a new empty list instead.
            val allData = mViewModel.planLiveData.value ?: mutableListOf()
            val hideData = mViewModel.planHideLiveData.value ?: mutableListOf()
            flexibleLayout?.setOnClickListener(ToggleExpandListener(allData, hideData, this))
            footerView = mView
        }
    }

    var footerView: View? = null


    override fun initData() {
        /**
         * 日期列表
         */
        mViewModel.dateLiveData.value?.let {
            studyDateAdapter = StudyDateAdapter(it)
            // Seven columns, so seven dates fill each row of the grid.
            date_list.layoutManager = GridLayoutManager(context, 7)
            studyDateAdapter?.onItemClickListener = DateItemClickListener(it, this)
            studyDateAdapter?.bindToRecyclerView(date_list)
        }

        /**
         * 每日学习计划列表
         */
        studyPlanAdapter = StudyPlanAdapter(null)
        plan_list.layoutManager = LinearLayoutManager(context).apply {
            orientation = RecyclerView.VERTICAL
        }
        studyPlanAdapter?.onItemChildClickListener = CourseItemClickListener(this)
        studyPlanAdapter?.bindToRecyclerView(plan_list)

        /**
         * 专业列表
         */
        mViewModel.specialtyLiveData.value?.let {
            specialtyAdapter = StudySpecialtyAdapter(it)
            specialty_list.layoutManager = LinearLayoutManager(context).apply {
                orientation = RecyclerView.VERTICAL
            }
            specialtyAdapter?.onItemChildClickListener = SpecialtyChildClickListener(it, this)
            specialtyAdapter?.bindToRecyclerView(specialty_list)
        }

        /**
         * 课程列表
         */
        mViewModel.courseLiveData.value?.let {
            courseAdapter = RegisteredMajorAdapter(it)
            course_list.layoutManager = LinearLayoutManager(context).apply {
                orientation = RecyclerView.VERTICAL
            }
            courseAdapter?.onItemChildClickListener = CourseChildClickListener(it, this)
            courseAdapter?.bindToRecyclerView(course_list)
            // Scrolling course_list to its end calls LoadMoreListener, which is answered by
            // loadDataSuccess or loadDataFail.
            courseAdapter?.setOnLoadMoreListener(LoadMoreListener(this), course_list)
        }


        // Applies the login state as soon as the lists are bound.
        restorePageView()

    }


    /**
     * 没有数据的布局
     */
    fun setEmptyView() {
        // Each section header is hidden when its own list is empty or unset.
        val specialtyList = mViewModel.specialtyLiveData.value ?: mutableListOf()
        val courseList = mViewModel.courseLiveData.value ?: mutableListOf()
        if (specialtyList.isEmpty()) {
            tvSpecialtyText?.visibility = View.GONE
        } else {
            tvSpecialtyText?.visibility = View.VISIBLE
        }
        if (courseList.isEmpty()) {
            tvCourseText?.visibility = View.GONE
        } else {
            tvCourseText?.visibility = View.VISIBLE
        }

        // The shared empty view appears only when both lists are empty, and it goes into the
        // specialty adapter. It does nothing if that adapter was never created.
        if (specialtyList.isEmpty() && courseList.isEmpty()) {
            noSpecialtyView()
        }

    }


    override fun regObserver() {
        observe(mViewModel.dateLiveData, StudyDateObserver(this))
        observe(mViewModel.specialtyLiveData, SpecialtyObserver(this))
        observe(mViewModel.courseLiveData, CourseObserver(this))
        observe(mViewModel.pageLiveData, CourseListLoader(this))
        observe(mViewModel.planLiveData, StudyPlanObserver(this))
        observe(mViewModel.planHideLiveData, FooterVisibilityObserver(this))
    }


    override fun onNoDoubleClick(v: View) {
        when (v.id) {
            R.id.tvTitle -> {
                startActivity(Intent(context, StudyPlanActivity::class.java))
            }
        }
    }


    /**
     * 加载数据成功
     */
    fun loadDataSuccess(isComplete: Boolean) {
        // When loading is complete, the argument is true only if the whole course list holds fewer
        // than 15 items. For example, 12 courses pass true and 30 pass false. An unset list counts
        // as 0.
        if (isComplete) courseAdapter?.loadMoreEnd(
            (mViewModel.courseLiveData.value?.size ?: 0) < 15
        )
        else courseAdapter?.loadMoreComplete()
    }


    /**
     * 加载数据失败
     */
    fun loadDataFail(error: String) {
        courseAdapter?.loadMoreFail()
        error.toast()
    }


    /**
     * Called when the fragment is shown or hidden with show/hide. Each show starts the page
     * statistic and each hide ends it, so the two stay paired.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            restorePageView()
            StatService.onPageStart(context, "学习")
        } else {
            StatService.onPageEnd(context, "学习")
        }


    }


    override fun onPause() {
        super.onPause()
        // Ends the page statistic on every pause, and onResume restarts it only while the fragment
        // is visible.
        StatService.onPageEnd(context, "学习")
    }


    override fun onResume() {
        super.onResume()
        restorePageView()
        // A hidden fragment resuming does not record a page start.
        if (!isHidden) StatService.onPageStart(context, "学习")
    }


    private fun restorePageView() {
        if (!HyUserUtil.get().isLogin()) {
            noLoginView.visibility = View.VISIBLE
            nvContent.visibility = View.GONE
            tvTip.text = Constants.CommonStr.NO_STUDY_CENTER_DATA
            ivImage.setImageResource(R.drawable.no_study_center_data)
            // The listener is set again on every call while logged out.
            tvLogin.setOnClickListener(LoginClickListener(this))
        } else {
            noLoginView.visibility = View.GONE
            nvContent.visibility = View.VISIBLE
        }
    }


    override fun isUseEventBus(): Boolean = true


    override fun receiveEvent(event: Event<*>) {
        super.receiveEvent(event)
        when (event.code) {
            Constants.EventCode.STUDY_PAGE_IS_FINISH_REFRESH -> {
                refreshLayout.finishRefresh()
            }
            // Reloads the dates, the day's plan (with an empty-string argument), and the
            // specialties. It then sets pageLiveData, which triggers the CourseListLoader observer
            // registered in regObserver.
            Constants.EventCode.REFRESH_STUDY_PAGE_DATA -> {
                mViewModel.initDate()
                mViewModel.getDayCourse("")
                mViewModel.getSpecialty()
                mViewModel.pageLiveData.setValue(ConstantOneSupplier)
            }
        }
    }


    fun noStudyPlanView() {
        // Inflated with a null parent and used as the plan adapter's empty view. It has no effect
        // before studyPlanAdapter exists.
        context?.inflate(R.layout.no_study_plan_view, null)?.let { mView ->
            studyPlanAdapter?.setEmptyView(mView)
        }
    }


    private fun noSpecialtyView() {
        context?.inflate(R.layout.common_no_data_view, null)?.let { mView ->
            mView.layoutParams = LinearLayout.LayoutParams(-1, DisplayUtils.dp2px(400f))
            mView.findViewById<ImageView>(R.id.ivImage).setImageResource(R.drawable.no_study_center_data)
            mView.findViewById<TextView>(R.id.tvText).text = Constants.CommonStr.NO_STUDY_CENTER_DATA
            specialtyAdapter?.setEmptyView(mView)
        }
    }

    var loadingDialog: LoadingDialog? = null
}
