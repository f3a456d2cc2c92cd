/*
 * Shows a month calendar of study lessons, with a list of the selected day's lessons beneath it.
 * Calendar callbacks write the year and month into the view model's live data, which drives the
 * header label. Month changes request the dates that have lessons so they can be marked on the
 * calendar. Selecting a day asks the view model for that day's lessons, which reach the list
 * through planLiveData. Tapping a row fetches course details before opening the video page, and
 * the left and right buttons page the calendar by computing a month index from the stored year and
 * month.
 */
package ui.study_plan

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.briteria.main.R
import kotlinx.android.synthetic.main.study_plan_layout.*
import unnamed.MainBaseActivity
import util.ActionUtil
import util.DateUtil
import util.NoneDoubleClick
import util.StudyPlanItemDecoration
import util.toast
import widget.LoadingDialog

class StudyPlanActivity : MainBaseActivity<StudyPlanViewModel>(), CalendarView.OnCalendarSelectListener,
    CalendarView.OnWeekChangeListener,
    CalendarView.OnMonthChangeListener, CalendarView.OnViewChangeListener, NoneDoubleClick.NoneDoubleClickListener {

    /**
     * Created on first use, so the dialog is only built once a lesson row is tapped.
     */
    val loadingDialog by lazy { LoadingDialog(context = context) }
    internal var studyPlanAdapter: StudyPlanAdapter? = null
    /**
     * Base year for the month-pager index computed in onNoDoubleClick.
     */
    private var minYear=2010
    override fun initData() {
        calendarView.setOnCalendarSelectListener(this)
        calendarView.setOnWeekChangeListener(this)
        calendarView.setOnMonthChangeListener(this)
        calendarView.setOnViewChangeListener(this)
        setOnClickListener(this,leftBtn,rightBtn)
        // Year and month are seeded from the calendar's current date, so the header and the arrow
        // buttons have values before the user moves the calendar.
        var curYear = calendarView.curYear
        var curMonth = calendarView.curMonth
        mViewModel.curYearLiveData.setValue { curYear }
        mViewModel.curMonthLiveData.setValue { curMonth }
        // The month is not zero-padded, so March 2024 gives the start "2024-3-01", and DateUtil
        // derives the month's last day from this text.
        var start="$curYear-$curMonth-01"
        var end= DateUtil.getLastDayFromStr(start)
        // Days with lessons come back keyed by each Calendar's toString() and are marked on the
        // calendar as scheme dates.
        mViewModel.getCourseDate(start,end){calendars->
            calendarView.addSchemeDate(calendars)
        }
    }

    override fun regObserver() {
        // Each observer rebuilds the whole "year.month" label from its own new value and the other
        // live data's current value, so 2024 and 3 give "2024.3".
        observe(mViewModel.curYearLiveData) { year ->
            yearMonthTv.text = "$year.${mViewModel.curMonthLiveData.value.toString()}"
        }
        observe(mViewModel.curMonthLiveData) {month ->
            yearMonthTv.text = "${mViewModel.curYearLiveData.value.toString()}.$month"
        }
        observe(mViewModel.planLiveData, CourseListUpdater(this))
    }

    override fun initViews() {
        // Runs only when planLiveData already holds a list, which the view model's init provides.
        // The adapter and the click handler below both capture this list object, so it[position]
        // refers to the tapped row.
        mViewModel.planLiveData.value?.let {
            var manager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            rv_list.layoutManager = manager
            rv_list.addItemDecoration(StudyPlanItemDecoration())
            studyPlanAdapter = StudyPlanAdapter(it)
            studyPlanAdapter?.setOnItemChildClickListener { adapter, view, position ->
                if (view.id == R.id.llContent) {//详情
                    // The dialog is dismissed in both callbacks, so each request closes it whether
                    // it succeeds or fails.
                    loadingDialog.show()
                    // A lesson without a courseId is sent as 0.
                    var courseId: Int = it[position].courseId ?: 0
                    mViewModel.getCourseInfo(courseId, { courseId: Int, courseName: String, courseCover: String, courseType: String ->
                        loadingDialog?.dismiss()
                        // Opens the video page with the id, name, cover and type returned by the
                        // server, not those of the list row.
                        ActionUtil.toVideoPlayPage(
                            context,
                            courseId,
                            courseName,
                            courseCover,
                            courseType,
                            false,
                            false,
                            "",
                            "",
                            false
                        )
                    },{
                        errorMsg->
                        loadingDialog?.dismiss()
                        toast(errorMsg)
                    })
                }
            }
            studyPlanAdapter?.bindToRecyclerView(rv_list)
        }
    }

    /**
     * Does nothing until initViews has created the adapter.
     */
    fun setEmptyView() {
        studyPlanAdapter?.setEmptyView(R.layout.study_plan_empty_view,rv_list)
    }

    override fun getLayoutID(): Int = R.layout.study_plan_layout

    /**
     * The header follows the selected day's year and month. The day's lessons are requested with
     * the calendar's toString() text, the same form getCourseDate uses as keys for marked dates.
     */
    override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
        mViewModel.curYearLiveData.setValue { calendar!!.year }
        mViewModel.curMonthLiveData.setValue { calendar!!.month }
        mViewModel.getDayCourse(calendar.toString())
    }

    override fun onCalendarOutOfRange(calendar: Calendar?) {
    }

    /**
     * The label follows the first day of the shown week, so a week running from 29 April to 5 May
     * shows month 4. A null list leaves the label unchanged.
     */
    override fun onWeekChange(weekCalendars: MutableList<Calendar>?) {
        if (null != weekCalendars) {
            var week = weekCalendars.get(0)
            mViewModel.curYearLiveData.setValue { week.year }
            mViewModel.curMonthLiveData.setValue { week.month }
        }
    }
    /**
     * Unlike a week change, a month change also fetches that month's lesson dates: year 2024 and
     * month 2 request from "2024-2-01" to the last day DateUtil computes.
     */
    override fun onMonthChange(year: Int, month: Int) {
        mViewModel.curYearLiveData.setValue { year }
        mViewModel.curMonthLiveData.setValue { month }
        val start = "$year-$month-01"
        val end= DateUtil.getLastDayFromStr(start)

        mViewModel.getCourseDate(start,end){calendars->
            calendarView.addSchemeDate(calendars)
        }

    }

    override fun onViewChange(isMonthView: Boolean) {
    }

    override fun onNoDoubleClick(v: View) {
        when (v.id) {
            R.id.rightBtn -> {
                // Both values must be set, since the pager index is built from them.
                if (mViewModel.curYearLiveData.value == null || mViewModel.curMonthLiveData.value == null) return
                var curYear = mViewModel.curYearLiveData.value!!
                var curMonth = mViewModel.curMonthLiveData.value!!
                // Counting January of minYear as index 0, year 2024 and month 3 give (14 * 12) + 3
                // = 171, which is April 2024, the month after the one shown.
                var position = (curYear - minYear) * 12 + curMonth
                calendarView.getmMonthPager().monthChange(position)

            }
            R.id.leftBtn -> {
                if (mViewModel.curYearLiveData.value == null || mViewModel.curMonthLiveData.value == null) return
                var curYear = mViewModel.curYearLiveData.value!!
                var curMonth = mViewModel.curMonthLiveData.value!!
                // This is the same index minus 2: for March 2024, 171 - 2 = 169, which is February
                // 2024.
                var position = (curYear - minYear) * 12 + curMonth - 2
                calendarView.getmMonthPager().monthChange(position)
            }

        }
    }

}
