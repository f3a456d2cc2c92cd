/*
 * Holds the job search list, the current page, the keyword and the filter values, and issues the
 * paged job-list request built from them. Changing the city or the filters resets to page one, and
 * loading more moves to the next page. The fragment observes the page value.
 */
package ui.employment_search.job

import api.ApiService
import base.BaseLiveData
import model.JobDetail
import unnamed.MainBaseViewModel

class JobViewModel : MainBaseViewModel() {
    //详细信息列表的数据
    val contentLivaData = BaseLiveData<MutableList<JobDetail>>()
    //当前页数
    val pageLiveData = BaseLiveData<Int>()

    val keyWordsLiveData= BaseLiveData<String>()
    private val jobEduLiveData= BaseLiveData<Int>()
    private val salaryTypeLiveData= BaseLiveData<Int>()

    private val workExpTypeLiveData= BaseLiveData<Int>()
    private val cityIdLiveData= BaseLiveData<Int>()

    /**
     * Starts with an empty list and the default page, so observers see values from the first
     * subscription.
     */
    init {
        contentLivaData.setValue(EmptyJobListFactory)
        pageLiveData.setValue(DefaultPageNumberProvider)
    }

    fun getPostListInfo(loadDataSuccess: (Boolean) -> Unit, loadDataFail: (String) -> Unit) {
        // Unset values fall back to page 1, an empty keyword, and 0 for the city and each filter.
        val pageNum = pageLiveData.value ?: 1
        // The page size of 15 matches the fragment's under-15 check for a short result.
        val pageSize = 15
        val job = keyWordsLiveData.value ?: ""
        val cityId = cityIdLiveData.value ?: 0
        val jobEdu = jobEduLiveData.value ?: 0
        val salaryType = salaryTypeLiveData.value ?: 0
        val workExpType = workExpTypeLiveData.value ?: 0
        http(
            getApiStores<ApiService>().getJobList(
                pageNum,
                pageSize,
                job,
                cityId,
                0,
                jobEdu,
                salaryType,
                workExpType,
                0
            ),
            JobListQueryConfigurer(this, pageNum, loadDataSuccess, loadDataFail)
        )
    }
    fun loadData(){
        // Moves to the page after the current one; setting it notifies page observers.
        pageLiveData.setValue(NextPageNumberProvider(this))
    }

    fun refresh(){
        pageLiveData.setValue(FirstPageNumberProvider)
    }
    fun refreshCityId(cityId:Int){
        cityIdLiveData .setValue(CapturedIntSupplierR(cityId))
        refresh()
    }

    /**
     * All three filters change together, and then the list restarts at page one.
     */
    fun refreshScreenData(jobEdu:Int,salaryType:Int,workExpType:Int){
        jobEduLiveData .setValue(CapturedIntSupplierS(jobEdu))
        salaryTypeLiveData.setValue(CapturedIntSupplierT(salaryType))
        workExpTypeLiveData.setValue(CapturedIntSupplierU(workExpType))
        refresh()
    }
}
