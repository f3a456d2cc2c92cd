/*
 * Merges a loaded page into the content LiveData through ContentUpdater, then reports success to
 * the presenter.
 */
package ui.schoole_special_list.special

import http.api.BaseResponse
import model.SpecialtyListInfo

internal class ListLoadSuccessHandler(val presenter: SearchCallbackBinder) {
    fun onLoaded(it: SpecialtyListInfo?, res: BaseResponse<SpecialtyListInfo>) {
        presenter.viewModel.contentLivaData.apply {
            setValueProperty(ContentUpdater(this@ListLoadSuccessHandler, it))
        }
        val list = presenter.viewModel.contentLivaData.value
        // Passes true when the list size equals the total, e.g. 20 items of 20, and false for 10
        // of 20.
        presenter.loadDataSuccess(list?.size==it?.total)
    }
}
