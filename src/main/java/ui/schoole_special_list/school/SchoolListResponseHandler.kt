/*
 * Success handler for a school-list page: it clears the failure flag, merges the page into the
 * view model's list and reports whether all schools are loaded.
 */
package ui.schoole_special_list.school

import http.api.BaseResponse
import model.SchoolListInfo

internal class SchoolListResponseHandler(
    val request: SchoolSearchCallback
) : (SchoolListInfo?, BaseResponse<SchoolListInfo>) -> Unit {

    override fun invoke(schoolListInfo: SchoolListInfo?, response: BaseResponse<SchoolListInfo>) {
        // Clearing the flag lets NextPageProvider move on, so a stored page 3 next gives 4.
        request.viewModel.lastPageFailed = false
        val merger = SchoolListMerger(this, schoolListInfo)
        request.viewModel.contentLivaData.setValueProperty(merger)

        val allData = request.viewModel.contentLivaData.value
        // The load is over when the merged count equals the server total, for example 45 of 45 but
        // not 20 of 45. If both the list and the info are null, this is also true.
        val over = allData?.size == schoolListInfo?.total

        request.loadDataSuccess(over)
    }
}
