/*
 * On a loaded banner list, ends the refresh first and then replaces the contents of the live
 * data's list with the result.
 */
package ui.job_training

import http.api.BaseResponse
import model.BannerBean

internal class IndexInfoSuccessHandler(private val parent: IndexInfoQueryConfigurer) :
    (List<BannerBean>?, BaseResponse<List<BannerBean>>) -> Unit {

    override operator fun invoke(data: List<BannerBean>?, response: BaseResponse<List<BannerBean>>) {
        handleIndexInfo(data, response)
    }

    fun handleIndexInfo(data: List<BannerBean>?, response: BaseResponse<List<BannerBean>>) {
        parent.refreshCallback()
        // A null result leaves the list empty, because the replacer clears it before adding
        // anything.
        parent.viewModel.dataLiveData.setValueProperty(DataListReplacer(data))
    }
}
