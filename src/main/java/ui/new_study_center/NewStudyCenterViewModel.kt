/*
 * Drives the new study center screen by holding LiveData for the home rows, the week's dates, the
 * day's plan, paid courses, pre-exam courses and two flags. init seeds each holder with an empty
 * or false value and, only for a logged-in user, sends the date, day-course, pre-exam and
 * public-course requests. Each response goes to a configurer object, most of which receive this
 * view model. Home rows are typed by currType: 1 title, 2 specialty, 3 course. Paid-course paging
 * reads pageLiveData, which stays null until initSpecialtyData sets it, so loadData does nothing
 * before then.
 */
package ui.new_study_center

import base.BaseLiveData
import http.api.BaseResponse
import http.request.BaseRequest
import model.CourseInfo
import model.NewStudyCenterListInfo
import model.PublicCourse
import model.StudyCourse
import model.StudyDate
import model.StudyPaidCourse
import model.StudySpecialty
import unnamed.MainBaseViewModel
import user.HyUserUtil
import util.DateUtil

class NewStudyCenterViewModel : MainBaseViewModel() {
    //recyclerView数据
    var homeDataLiveData = BaseLiveData<MutableList<NewStudyCenterListInfo>>()

    //日期数据集合
    val dateLiveData = BaseLiveData<MutableList<StudyDate>>()
    val planLiveData = BaseLiveData<MutableList<StudyCourse>>()
    val planHideLiveData = BaseLiveData<MutableList<StudyCourse>>()

    //当前页码
    val pageLiveData = BaseLiveData<Int>()

    //报名的正式课程数据集合
    val courseLiveData = BaseLiveData<MutableList<CourseInfo>>()
    /**
     * Records whether the 报名课程 title row is already in the home rows, so it is added once until
     * page 1 is fetched again.
     */
    val isHasTitleLiveData = BaseLiveData<Boolean>()

    //获取报名的考前授课（非正式课程）数据集合
    val beforeTestLiveData = BaseLiveData<MutableList<CourseInfo>>()
    val isHasPublicCourseLiveData = BaseLiveData<Boolean>()

    //初始化数据
    init {
        // Every holder gets a starting value, so observers see data before any request returns.
        homeDataLiveData.setValue(EmptyStudyListInfoSupplier)
        dateLiveData.setValue(EmptyStudyDateSupplier)
        planLiveData.setValue(EmptyStudyCourseSupplier)
        planHideLiveData.setValue(EmptyStudyCourseListSupplier)
        courseLiveData.setValue(EmptyCourseListProvider())
        isHasTitleLiveData.setValue(FalseFlagProviderOne())
        isHasPublicCourseLiveData.setValue(FalseFlagProviderTwo())
        beforeTestLiveData.setValue(EmptyCourseListFactory())
        // Logged-out users keep only the seeded values and no request is sent.
        if (HyUserUtil.get().isLogin()) {//已登录获取数据
            initDate()//初始化日期数据
            getDayCourse("")//获取每日课程数据
            getBeforeCourses()//获取报名考前授课课程列表
            getPublicCourseListInfo()//获取非报名但已开放的课程
        }
    }

    /**
     * Builds seven StudyDate entries from DateUtil.getOldDate offsets 0 through 6, in that order,
     * with the first one selected, then queries the span from the first to the last date.
     */
    fun initDate() {
        val dateList = ArrayList<StudyDate>()
        val dateStrList = ArrayList<String>()
        val curDate = DateUtil.getOldDate(0)
        val nextDate1 = DateUtil.getOldDate(1)
        val nextDate2 = DateUtil.getOldDate(2)
        val nextDate3 = DateUtil.getOldDate(3)
        val nextDate4 = DateUtil.getOldDate(4)
        val nextDate5 = DateUtil.getOldDate(5)
        val nextDate6 = DateUtil.getOldDate(6)
        dateStrList.add(curDate)
        dateStrList.add(nextDate1)
        dateStrList.add(nextDate2)
        dateStrList.add(nextDate3)
        dateStrList.add(nextDate4)
        dateStrList.add(nextDate5)
        dateStrList.add(nextDate6)
        dateStrList.forEachIndexed { index, s ->
            val weekStr = DateUtil.getWeek(s)
            // Keeps only the last character of the weekday text; day below keeps the last two
            // characters of the date string.
            val week: String = weekStr.substring(weekStr.length - 1)
            val studyDate = StudyDate()
            studyDate.date = s
            studyDate.week = week
            val day: String = s.substring(s.length - 2)
            studyDate.day = day
            if (index == 0) {
                studyDate.isSelected = true
            }
            dateList.add(studyDate)
        }
        // The built list is not published here; it goes to the configurer with the request.
        getCourseDate(curDate, nextDate6, dateList)
    }

    private fun getCourseDate(
        startDate: String, endDate: String,
        dateList: ArrayList<StudyDate>
    ) {
        http(
            apiStores
                .getCourseDate(startDate, endDate), StudyDateQueryConfigurer(this, dateList)
        )
    }

    //班级课程上面的日期列表根据课程折叠刷新 课程选择不同日期
    fun getDayCourse(day: String) {
        http(
            apiStores
                .getDayCourse(day), PlanQueryConfigurer(this)
        )
    }

    //班级课程里的点击具体课程获取到播放视频需要的相关信息
    fun getCourseInfo(
        courseId: Int,
        getInfoSuc: ((Int, title: String, desc: String, img: String) -> Unit),
        getLiveInfoFail: ((String) -> Unit)
    ) {
        // Both callbacks go straight to the configurer; this method sets no LiveData.
        http(
            apiStores
                .getCourseInfo(courseId),
            CourseDetailRequestConfigurer(getInfoSuc, getLiveInfoFail)
        )
    }

    fun getSpecialty() {
        // The API declares nullable items; the configurers take the lists as the server sends them.
        @Suppress("UNCHECKED_CAST")
        http(apiStores.specialty as BaseRequest<BaseResponse<List<StudySpecialty>>>, SpecialtyQueryConfigurer(this))
    }

    fun initSpecialtyData(majors: List<StudySpecialty>?) {
        //清除数据
        val list =
            ArrayList<NewStudyCenterListInfo>()
        // Null or empty majors yield an empty row list, which still replaces the home rows below
        // and so clears them.
        if (!majors.isNullOrEmpty()) {
            val titleInfo = NewStudyCenterListInfo()
            titleInfo.currType = 1
            titleInfo.title = "报名专业"
            list.add(titleInfo)
            for (major in majors) {
                val majorInfo = NewStudyCenterListInfo()
                majorInfo.currType = 2
                majorInfo.special = major
                list.add(majorInfo)
            }
        }

        //重新请求刷新页面数据
        homeDataLiveData.setValueProperty(ReplaceListAction(list))
        // Setting the page after replacing rows also marks paging as ready for loadData.
        pageLiveData.setValue(PageIndexSupplier)
    }

    fun getCourseListInfo(
        loadDataSuccess: ((Boolean) -> Unit),
        loadDataFail: ((msg: String) -> Unit)
    ) {
        // An unset page is fetched as page 1, with 15 items per page.
        var page = pageLiveData.value
        if (page == null) {
            page = 1
        }
        val limit = 15
        http(apiStores.getOnlineCourse(page, limit)) {
            setOnSuccessFun { studyPaidCourse: StudyPaidCourse?, response: BaseResponse<StudyPaidCourse?> ->
                courseLiveData.setValueProperty {
                    // Page 1 starts over: cached courses are cleared and the title flag reset so
                    // the title row is added again.
                    if (page == 1) {
                        it.clear()
                        isHasTitleLiveData.setValue(FalseSupplier())
                    }
                    val data: MutableList<CourseInfo> =
                        if (studyPaidCourse?.data.isNullOrEmpty()) ArrayList()
                        else studyPaidCourse!!.data!!.toMutableList()
                    it.addAll(data)
                    //是否加载完所有数据
                    val isComplete: Boolean =
                        (courseLiveData.value?.size ?: 0) >= (studyPaidCourse?.total ?: 0)
                    // Compares the held course count with the reported total; a missing total
                    // counts as 0, so it reports complete. E.g. 30 held of 45 gives false.
                    loadDataSuccess(isComplete)
                    // A separate copy of this page's items is appended to the home rows; an empty
                    // page appends nothing.
                    val initData: MutableList<CourseInfo> =
                        if (studyPaidCourse?.data.isNullOrEmpty()) ArrayList()
                        else studyPaidCourse!!.data!!.toMutableList()
                    initCourseData(initData)
                }
            }
            setOnFailFun { error: String, code: Int ->
                loadDataFail(error)
            }
        }
    }

    /**
     * Appends to the home rows instead of replacing them, unlike initSpecialtyData.
     */
    fun initCourseData(courses: MutableList<CourseInfo>?) {
        val list =
            ArrayList<NewStudyCenterListInfo>()
        if (!courses.isNullOrEmpty()) {
            // Later pages skip the title while the flag is true and only append type-3 course
            // rows.
            if (isHasTitleLiveData.value != true) {
                val titleInfo = NewStudyCenterListInfo()
                titleInfo.currType = 1
                titleInfo.title = "报名课程"
                list.add(titleInfo)
                isHasTitleLiveData.setValue(TrueSupplier)
            }

            for (course in courses) {
                val courseInfo = NewStudyCenterListInfo()
                courseInfo.currType = 3
                courseInfo.course = course
                list.add(courseInfo)
            }
        }

        //刷新页面数据
        homeDataLiveData.setValueProperty(AddAllListAction(list))
    }

    fun loadData() {
        if (pageLiveData.value == null) {//未初始化不予加载
            return
        } else {
            // Only advances the page through NextPageSupplier; no course request is sent here.
            pageLiveData.setValue(NextPageSupplier(this))
        }
    }

    //获取报名的考前授课课程
    fun getBeforeCourses() {
        http(
            @Suppress("UNCHECKED_CAST") (apiStores.beforeCourses as BaseRequest<BaseResponse<List<CourseInfo>>>),
            CourseListRequestConfigurer(this)
        )
    }

    //获取非报名但已开放的课程
    fun getPublicCourseListInfo() {
        http(
            @Suppress("UNCHECKED_CAST") (apiStores.publicCourseList as BaseRequest<BaseResponse<List<PublicCourse>>>),
            PublicCourseQueryConfigurer(this)
        )
    }

}
