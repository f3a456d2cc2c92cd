/*
 * Holds the course list with its paging and filter state, and sends course searches built from
 * that state. Each value lives in its own BaseLiveData, seeded from a default supplier object.
 * Each refresh method stores its new filter value and then resets the page through
 * FirstPageNumber, while loadData replaces the page through NextPageNumber. Search reads whatever
 * values are current, and its reply goes through QueryConfigurer, which merges courses into
 * contentLivaData and calls the given callbacks.
 */
package ui.course_list

import base.BaseLiveData
import model.CourseScreenInfo
import model.TopCourse
import unnamed.MainBaseViewModel

class CourseListViewModel : MainBaseViewModel() {

    val contentLivaData = BaseLiveData<MutableList<TopCourse>>()
    val pageLiveData = BaseLiveData<Int>()
    val sortFiledLiveData = BaseLiveData<Int>()
    val courseTypeLiveData = BaseLiveData<Int>()
    val coursePriceLiveData = BaseLiveData<Int>()
    val categoryIdLiveData = BaseLiveData<Int>()

    init {
        contentLivaData.setValue(EmptyListSupplier)
        pageLiveData.setValue(DefaultPageSupplier)
        sortFiledLiveData.setValue(DefaultSortFiledSupplier)
        courseTypeLiveData.setValue(DefaultCourseTypeSupplier)
        coursePriceLiveData.setValue(DefaultCoursePriceSupplier)
        categoryIdLiveData.setValue(DefaultCategoryIdSupplier)
    }

    fun search(
        loadDataSuccess: (flag: Boolean) -> Unit,
        loadDataFail: (errorMsg: String) -> Unit
    ) {
        // Missing values fall back to page 1 and 0 for every filter; every request asks for 15
        // courses.
        val page = pageLiveData.value?:1
        val limit = 15
        val courseType = courseTypeLiveData.value ?: 0
        val coursePrice = coursePriceLiveData.value ?: 0
        val sortFiled = sortFiledLiveData.value ?: 0
        val categoryId = categoryIdLiveData.value ?: 0
        val queryMethod = apiStores.searchOnlineCourse(page,limit,courseType,coursePrice,sortFiled,categoryId,"")
        // The page is captured here so the reply knows whether to replace or append, even if the
        // page value changes before it arrives.
        val queryConfigurer = QueryConfigurer(this,page,loadDataSuccess,loadDataFail)
        http(queryMethod, queryConfigurer)
    }


    fun getCourseSelectFiled(
        getSelectFiledSuc: (info: CourseScreenInfo?) -> Unit
    ){
        http(apiStores.getCourseSelectFiled(),CourseListRequest(getSelectFiledSuc))
    }

    fun loadData(){
        pageLiveData.setValue(NextPageNumber(this))
    }

    fun refresh(){
        pageLiveData.setValue(FirstPageNumber)
    }

    fun refreshCategoryId(categoryId: Int){
        categoryIdLiveData.setValue(CapturedIntLambda(categoryId))
        refresh()
    }

    fun refreshSortFiled(sortFiled: Int){
        sortFiledLiveData.setValue(SortFiledSupplier(sortFiled))
        refresh()
    }

    fun refreshCourseType(courseType: Int,coursePrice : Int){
        courseTypeLiveData.setValue(CapturedIntLambdaB(courseType))
        coursePriceLiveData.setValue(CapturedIntLambdaC(coursePrice))
        refresh()
    }
}
