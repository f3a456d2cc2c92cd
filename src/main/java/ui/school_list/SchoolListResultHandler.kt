/*
 * Merges one page of school results into the view model's live list, then tells the caller whether
 * everything has now been loaded.
 */
package ui.school_list

import http.api.BaseResponse
import model.SchoolListInfo

class SchoolListResultHandler(
    private val viewModel: SchoolListViewModel,
    private val page: Int,
    private val loadDataSuccess: (Boolean) -> Unit
) : (SchoolListInfo?, BaseResponse<SchoolListInfo>) -> Unit {
    override fun invoke(data: SchoolListInfo?, response: BaseResponse<SchoolListInfo>) {
        // The first page replaces the list, later pages are appended
        viewModel.contentLivaData.setValueProperty {
            if (page == 1) {
                it.clear()
            }
            // A null response body adds nothing, so page 1 with null data leaves the list empty.
            it.addAll(data?.data ?: arrayListOf())
        }
        // The list counts as complete when its size equals the server's total, so 20 loaded of a
        // total of 20 gives true.
        val isMax = (viewModel.contentLivaData.value?.size == data?.total)
        loadDataSuccess(isMax)
    }
}
