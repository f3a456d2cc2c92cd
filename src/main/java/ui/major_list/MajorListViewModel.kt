package ui.major_list

import base.BaseLiveData
import model.SchoolDetailResp
import model.SpecialtyDetail
import unnamed.MainBaseViewModel

/**
 * 专业列表
 *
 */
class MajorListViewModel : MainBaseViewModel() {
    val pageLiveData: BaseLiveData<Int> = BaseLiveData()
    val dataLiveData: BaseLiveData<MutableList<SpecialtyDetail>> = BaseLiveData()

    /**
     * Seeds the list and the first page so observers and initViews have values from the start.
     */
    init {
        dataLiveData.setValue(EmptySpecialtyListFactory)
        pageLiveData.setValue(FirstPageProvider)
    }

    fun getSchoolSpecialty(schoolId: Int, loadDataSuccess: (Boolean) -> Unit, loadDataFail: (String) -> Unit) {
        // The page defaults to 1 when unset; each request asks for 15 items.
        val currentPage = pageLiveData.value ?: 1
        http(apiStores.getSchoolSpecialty(currentPage, 15, schoolId),
                SpecialtyRequestConfigurer(this, currentPage, loadDataSuccess, loadDataFail))
    }

    // A failed page is asked again by the next load instead of being skipped.
    internal var lastPageFailed = false

    fun loadData() {
        // Setting the next page (or the failed one again) notifies pageLiveData observers, which
        // start the next request.
        pageLiveData.setValue(NextPageProvider(this))
    }

    fun getSchoolDetail(schoolId: Int, getInfoSuc: (SchoolDetailResp) -> Unit) {
        http(apiStores.getSchoolDetail(schoolId), SchoolDetailRequestConfigurer(getInfoSuc))
    }
}
