/*
 * Keeps the study center screen's state in live data fields: the seven-entry date strip, the day's
 * course plan, specialties, paid courses and the current page. Construction seeds each field. Only
 * when HyUserUtil reports a login does it request dates, courses for the empty day and
 * specialties. Each request goes through http with a handler built on this view model or on caller
 * callbacks, so results arrive after the method returns.
 */
package ui.study_center

import base.BaseLiveData
import http.api.BaseResponse
import http.request.BaseRequest
import model.CourseInfo
import model.StudyCourse
import model.StudyDate
import model.StudySpecialty
import unnamed.MainBaseViewModel
import user.HyUserUtil
import util.DateUtil

class StudyCenterViewModel : MainBaseViewModel() {

    val dateLiveData: BaseLiveData<MutableList<StudyDate>> = BaseLiveData()
    val planLiveData: BaseLiveData<MutableList<StudyCourse>> = BaseLiveData()
    val planHideLiveData: BaseLiveData<MutableList<StudyCourse>> = BaseLiveData()
    val specialtyLiveData: BaseLiveData<MutableList<StudySpecialty>> = BaseLiveData()
    val courseLiveData: BaseLiveData<MutableList<CourseInfo>> = BaseLiveData()
    /**
     * Page read by getCourseListInfo, seeded to 1 and advanced by loadData.
     */
    val pageLiveData: BaseLiveData<Int> = BaseLiveData()

    init {
        // Seeding gives observers empty lists and page 1 even when no user is logged in and
        // nothing is fetched.
        dateLiveData.setValue { ArrayList() }
        planLiveData.setValue { ArrayList() }
        planHideLiveData.setValue { ArrayList() }
        specialtyLiveData.setValue { ArrayList() }
        courseLiveData.setValue { ArrayList() }
        pageLiveData.setValue { 1 }

        if (HyUserUtil.get().isLogin) {
            initDate()
            getDayCourse("")
            getSpecialty()
        }
    }

    /**
     * 初始化日期
     */
    fun initDate() {
        val list = ArrayList<StudyDate>()
        val tmp = ArrayList<String>()
        // Offsets 0 to 6 from DateUtil.getOldDate give seven entries; the first and last bound the
        // getCourseDate range.
        val curS = DateUtil.getOldDate(0)
        val next1 = DateUtil.getOldDate(1)
        val next2 = DateUtil.getOldDate(2)
        val next3 = DateUtil.getOldDate(3)
        val next4 = DateUtil.getOldDate(4)
        val next5 = DateUtil.getOldDate(5)
        val next6 = DateUtil.getOldDate(6)
        tmp.add(curS)
        tmp.add(next1)
        tmp.add(next2)
        tmp.add(next3)
        tmp.add(next4)
        tmp.add(next5)
        tmp.add(next6)
        tmp.forEachIndexed { index, s ->
            val week = DateUtil.getWeek(s)
            val studyDate = StudyDate().apply {
                this.date = s
                // Keeps the last character of the week text and the last two characters of the
                // date, so a date ending in 05 shows day 05.
                this.week = week.substring(week.length - 1)
                this.day = s.substring(s.length - 2)
                // The offset-0 entry starts selected, so one date is highlighted before any tap.
                if (index == 0) this.isSelected = true
            }
            list.add(studyDate)
        }

        getCourseDate(curS, next6, list)
    }

    private fun getCourseDate(startDate: String, endDate: String, list: ArrayList<StudyDate>) {
        val observable = getApiStores().getCourseDate(startDate, endDate)
        http(observable, DateQueryHandler(this, list)::configureDateQuery)
    }

    fun getDayCourse(day: String) {
        val observable = getApiStores().getDayCourse(day)
        http(observable, StudyCourseQuery(this)::configureStudyCoursesQuery)
    }

    /**
     * 获取专业列表
     */
    fun getSpecialty() {
        // The API declares nullable items; the handler takes the list as the server sends it.
        @Suppress("UNCHECKED_CAST")
        val observable = getApiStores().getSpecialty() as BaseRequest<BaseResponse<List<StudySpecialty>>>
        http(observable) {
            setOnSuccessFun(SpecialtySuccessHandler(SpecialtyResultHandler(this@StudyCenterViewModel))::onSpecialties)
        }
    }


    /**
     * 获取课程详情
     */
    fun getCourseInfo(
        courseId: Int,
        getInfoSuc: (Int, String, String, String) -> Unit,
        getLiveInfoFail: (String?) -> Unit
    ) {
        val observable = getApiStores().getCourseInfo(courseId)
        // Results go to the caller's callbacks, not to live data, so a CoursePlayCallback can
        // serve as getInfoSuc.
        http(observable, CourseDetailQuery(getInfoSuc, getLiveInfoFail)::configureCourseQuery)
    }

    /**
     * 获取课程列表
     */
    fun getCourseListInfo(
        loadDataSuccess: (Boolean) -> Unit, loadDataFail: (String) -> Unit
    ) {
        val pageSize = 15
        // A missing page falls back to 1, and 15 items are asked for per page.
        val page: Int = pageLiveData.value ?: 1
        val data = getApiStores().getOnlineCourse(page, pageSize)
        http(
            data, PaidCourseQuery(
                this, page, loadDataSuccess, loadDataFail
            )::configurePaidQuery
        )
    }

    fun loadData() {
        // A missing page counts as 0, so null becomes 1 and 3 becomes 4; no request is started
        // here.
        pageLiveData.setValue { (pageLiveData.value ?: 0) + 1 }
    }
}
