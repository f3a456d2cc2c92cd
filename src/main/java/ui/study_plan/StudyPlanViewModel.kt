/*
 * Holds the study plan's shared state: the year and month shown in the header, and the list of
 * lessons for the selected day. It wraps three requests: the dates in a range that have lessons,
 * turned into calendar marks; the lessons of one day, written into planLiveData; and one course's
 * details, handed to success or failure callbacks. Errors from the first two end in a toast, while
 * course-detail errors go back to the caller so it can close its loading dialog.
 */
package ui.study_plan

import api.ApiService
import base.BaseLiveData
import base.BaseObserver
import base.BaseResponse
import com.haibin.calendarview.Calendar
import java.util.HashMap
import model.CourseDetail
import model.StudyCourse
import unnamed.MainBaseViewModel
import util.toast

class StudyPlanViewModel : MainBaseViewModel() {
    val curYearLiveData = BaseLiveData<Int>()
    val curMonthLiveData = BaseLiveData<Int>()
    val planLiveData = BaseLiveData<MutableList<StudyCourse>>()

    init {
        // The empty list exists before the activity's initViews reads it, and a first lesson
        // request is sent at once.
        planLiveData.setValue { mutableListOf() }
        getDayCourse("")
    }

    fun getCourseDate(startDate: String, endDate: String, getDataSuc: (HashMap<String, Calendar>) -> Unit) {

        // On error only a toast is shown and getDataSuc is never called. A null data list still
        // calls it, with an empty map.
        getApiStores<ApiService>().getCourseDate(startDate, endDate)
            .http(object : BaseObserver<List<String>?>() {
                override fun getRequestTag(): Any? = null
                override fun postRequestError(requestTag: Any?, errorMsg: String?) {
                    toast(errorMsg ?: "")
                }

                override fun postRequestSuccess(requestTag: Any?, data: BaseResponse<List<String>?>) {
                    var map = hashMapOf<String, Calendar>()
                    data.data?.forEach {
                        // Each date must be 10 characters, such as "2024-03-15", which yields
                        // 2024, 3 and 15. Any other length gives 0 for all three parts.
                        var cal = getSchemeCalendar(getYearFormStr(it), getMonthFormStr(it), getDayFormStr(it))
                        // Keys are the Calendar's own toString(), so a repeated date replaces its
                        // earlier entry.
                        map.put(cal.toString(), cal)
                    }
                    getDataSuc(map)
                }
            })
    }

    fun getDayCourse(day: String) {
        getApiStores<ApiService>().getDayCourse(day)
            .http(object : BaseObserver<List<StudyCourse>?>() {
                override fun getRequestTag(): Any? = null
                override fun postRequestError(requestTag: Any?, errorMsg: String?) {
                    toast(errorMsg ?: "")
                }

                override fun postRequestSuccess(
                    requestTag: Any?,
                    data: BaseResponse<List<StudyCourse>?>
                ) {
                    // The day's lessons fill the list that the activity's adapter and click handler
                    // hold (a null list empties it), so observers still fire and the empty view is shown.
                    planLiveData.setValueProperty(CourseListReplacer(data.data))
                }

            })
    }

    /**
     * Only year, month and day are set on the returned Calendar.
     */
    fun getSchemeCalendar(year: Int, month: Int, day: Int): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        return calendar
    }

    /**
     * Reads characters 0 to 3. A 10-character string with non-digits there makes parseInt throw
     * NumberFormatException.
     */
    fun getYearFormStr(str: String): Int {
        var year = 0
        if (str.length == 10) {
            year = Integer.parseInt(str.substring(0, 4))
        }
        return year
    }

    fun getMonthFormStr(str: String): Int {
        var year = 0
        if (str.length == 10) {
            year = Integer.parseInt(str.substring(5, 7))
        }
        return year
    }

    /**
     * Takes everything from index 8 onward, which in a 10-character date is the two-digit day.
     */
    fun getDayFormStr(str: String): Int {
        var time = 0
        if (str.length == 10) {
            time = Integer.parseInt(str.substring(8))
        }
        return time
    }
    fun getCourseInfo(courseId:Int,getInfoSuc:(Int, String, String, String)->Unit,getLiveInfoFail:(String)->Unit){


        getApiStores<ApiService>().getCourseInfo(courseId)
            .http(object :BaseObserver<CourseDetail?>(){
                override fun getRequestTag()=null

                override fun postRequestError(requestTag: Any?, errorMsg: String?) {
                   getLiveInfoFail(errorMsg ?: "")
                }

                override fun postRequestSuccess(
                    requestTag: Any?,
                    data: BaseResponse<CourseDetail?>
                ) {
                   // A successful call with no body is reported through the failure callback with
                   // a fixed message.
                   if(data.data==null){
                       getLiveInfoFail("Data未空")
                       return
                   }
                    var bean=data.data as CourseDetail
                    // The id passed on comes from the response and shadows the courseId argument.
                    // Absent course fields become 0 or empty strings.
                    var courseId=bean.course?.id ?: 0
                    var courseName=bean.course?.name
                    var courseCover=bean.course?.coverImage
                    var courseType=bean.course?.type
                    getInfoSuc(courseId,courseName ?: "",courseCover ?: "",courseType ?: "")
                }
            })
    }
}
