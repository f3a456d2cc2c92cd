package ui.home_search.course

import base.BaseLiveData
import model.OnLineCourse
import model.TopCourse
import unnamed.MainBaseViewModel

class CourseViewModel : MainBaseViewModel() {

    val pageLiveData = BaseLiveData<Int>()
    val dataLiveData = BaseLiveData<MutableList<TopCourse>>()

    init {
        // Starts with an empty list so appends and the empty view have a target.
        dataLiveData.setValue(EmptyCourseListSupplier)
        pageLiveData.setValue(FirstPageSupplier)
    }

    // A failed page is asked again by the next load instead of being skipped.
    internal var lastPageFailed = false

    /**
     * Moves to the next page, or repeats a failed one; the page observer then runs the search.
     */
    fun loadData() {
        pageLiveData.setValue(NextPageSupplier(this))
    }

    fun search(keyWord: String, loadDataSuccess: (Boolean) -> Unit, loadDataFail: (String) -> Unit) {
        // Falls back to page 1 when no page is set.
        val page = pageLiveData.getValue() ?: 1
        val limit = 15
        
        val data = apiStores.searchOnlineCourse(page, limit, 0, 0, 0, 0, keyWord)
        
        http<OnLineCourse>(data, SearchRequestBuilder(this, page, loadDataSuccess, loadDataFail))
    }
}
