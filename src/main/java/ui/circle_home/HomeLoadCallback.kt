/*
 * Runs the same caching check as the category callback on the home page response under
 * CIRCLE_HOME_PAGE_DATA, and calls owner.onRefreshComplete after every response whether or not the
 * data changed.
 */
package ui.circle_home

import contants.Constants
import http.api.BaseResponse
import model.HomeResponse
import util.SharePreferenceUtil
import util.extended.toJson

class HomeLoadCallback(private val owner: IndexInfoRequestConfig) :
    (HomeResponse?, BaseResponse<HomeResponse>) -> Unit {

    override fun invoke(homeResponse: HomeResponse?, response: BaseResponse<HomeResponse>) {
        handleResult(homeResponse, response)
    }

    fun handleResult(homeResponse: HomeResponse?, response: BaseResponse<HomeResponse>) {
        val key = Constants.Key.CIRCLE_HOME_PAGE_DATA
        val tempObject = SharePreferenceUtil.getInstance().getValue(key, "")
        val temp = homeResponse?.toJson()
        if (temp != tempObject || owner.viewModel.isFirstLoadIndex) {
            // Unlike the category callback, the first-load flag is cleared before onSuccess runs,
            // so onSuccess already sees it false.
            owner.viewModel.isFirstLoadIndex = false
            homeResponse?.also { owner.onSuccess(it) }
            SharePreferenceUtil.getInstance().setValue(key, temp)
        }
        owner.onRefreshComplete()
    }
}
