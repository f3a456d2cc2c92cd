/*
 * Holds the job-list state: the current page, the loaded list and five filter values (city, job
 * category, education, salary, experience). Each refresh method stores its filter, then resets
 * paging through refresh(). getPostListInfo reads all of this state to issue one job-list request
 * and passes the requested page and callbacks to JobListRequestBuilder.
 */
package ui.post_list


import base.BaseLiveData

import model.JobDetail
import model.JobOption

import unnamed.MainBaseViewModel

class PostListViewModel : MainBaseViewModel() {

    val pageLiveData: BaseLiveData<Int> = BaseLiveData()
    val contentLivaData: BaseLiveData<MutableList<JobDetail>> = BaseLiveData()


    /**
     * These filters are private and change only through the refresh methods, so every change comes
     * with a page reset.
     */
    private val jobEduLiveData = BaseLiveData<Int>()
    private val salaryTypeLiveData = BaseLiveData<Int>()
    private val workExpTypeLiveData = BaseLiveData<Int>()
    private val cityIdLiveData = BaseLiveData<Int>()
    private val jobCateIdLiveData = BaseLiveData<Int>()

    init {
        contentLivaData.setValue(EmptyListFactory)
        pageLiveData.setValue(FirstPageProvider)
    }

    fun getCateListInfo(success: (JobOption?) -> Unit) {
        http(
            apiStores.getJobOption(),
            JobOptionRequestBuilder(success)
        )
    }

    fun getPostListInfo(
        loadDataSuccess: (Boolean) -> Unit,
        loadDataFail: (String) -> Unit,
        refreshComplete: () -> Unit
    ) {
        // Unset values default to page 1 and filter code 0. pageSize 15 matches the threshold in
        // the activity's loadDataSuccess.
        val currentPage = pageLiveData.value ?: 1
        val pageSize = 15
        val cityId = cityIdLiveData.value ?: 0
        val jobCateId = jobCateIdLiveData.value ?: 0
        val jobEducation = jobEduLiveData.value ?: 0
        val salaryType = salaryTypeLiveData.value ?: 0
        val workExper = workExpTypeLiveData.value ?: 0
        // The third argument is fixed to an empty string and the last to 0.
        http(
            apiStores.getJobList(
                currentPage,
                pageSize,
                "",
                cityId,
                jobCateId,
                jobEducation,
                salaryType,
                workExper,
                0
            ),
            JobListRequestBuilder(
                this,
                currentPage,
                loadDataSuccess,
                refreshComplete,
                loadDataFail
            )
        )
    }

    fun loadData() {
        // Advances paging for load-more, while refresh below resets it.
        pageLiveData.setValue(NextPageProvider(this))
    }

    fun refresh() {
        pageLiveData.setValue(InitialPageProvider)
    }

    fun refreshCityId(cityId: Int) {
        cityIdLiveData.setValue { cityId }
        refresh()
    }

    fun refreshJobCateId(jobCateId: Int) {
        jobCateIdLiveData.setValue { jobCateId }
        refresh()
    }

    /**
     * All three filters are stored before a single refresh, so one reset covers the whole popup
     * choice.
     */
    fun refreshScreenData(jobEdu: Int, salaryType: Int, workExpType: Int) {
        jobEduLiveData.setValue { jobEdu }
        salaryTypeLiveData.setValue { salaryType }
        workExpTypeLiveData.setValue { workExpType }
        refresh()
    }
}
