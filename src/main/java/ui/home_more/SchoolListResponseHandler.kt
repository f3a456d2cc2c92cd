/*
 * Handles one loaded school page. It tags each item with a view type, then merges the page into
 * the view model's school list. Finally it tells the owner whether every item reported by the
 * total is now held.
 */
package ui.home_more

import http.api.BaseResponse
import model.SchoolList

class SchoolListResponseHandler(
    private val owner: SchoolListRequestLambda
) : (SchoolList?, BaseResponse<SchoolList>) -> Unit {
    override fun invoke(schoolList: SchoolList?, baseResponse: BaseResponse<SchoolList>) {
        onSchoolListLoaded(schoolList, baseResponse)
    }
    private fun onSchoolListLoaded(schoolList: SchoolList?, baseResponse: BaseResponse<SchoolList>) {
        // Cleared at the start so that any response reaching this handler resets an earlier page
        // failure.
        owner.viewModel.lastPageFailed = false
        val type = schoolList?.type
        schoolList?.data?.forEachIndexed { index, schoolInfo ->
            if (type == "school") {
                schoolInfo.currType = 0
                schoolInfo.listIndex = index
            } else {
                schoolInfo.currType = 1
            }
        }
        owner.viewModel.dataLiveData.setValueProperty {
            // the first page replaces the list, later pages append
            if (owner.page == 1) {
                it.clear()
            }
            val dataList = schoolList?.data ?: ArrayList()
            it.addAll(dataList)
        }

        val size = owner.viewModel.dataLiveData.value?.size
        // Example: a total of 25 with 25 items now held passes true; with 20 items held it passes
        // false.
        owner.onSuccess(size == schoolList?.total)
    }

}
