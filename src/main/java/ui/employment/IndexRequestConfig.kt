/*
 * Wires success and failure callbacks into the employment home page request. On success it
 * compares the new data's JSON with the copy cached in shared preferences, and passes the data on
 * and re-caches it only when the two differ or on the view model's first load. On failure it shows
 * the error, passes null to onSuccess and then completes.
 */
package ui.employment

import contants.Constants
import http.api.BaseResponse
import http.api.QueryData
import model.EmploymentIndexResp
import util.SharePreferenceUtil
import util.extended.toJson
import util.toast

class IndexRequestConfig(
    private val viewModel: EmploymentViewModel,
    private val onSuccess:((EmploymentIndexResp?)->Unit),
    private val onComplete: (()->Unit)) {

    fun configure(queryData: QueryData<EmploymentIndexResp>) {
        queryData.onSuccessFun ={ data: EmploymentIndexResp?, response: BaseResponse<EmploymentIndexResp> ->
            val tempObject = SharePreferenceUtil.getInstance().getValue(Constants.Key.EMPLOYMENT_HOME_PAGE_DATA,"")
            val temp = data?.toJson()
            // Only push data on when it differs from the cached copy, or on the first load
            if (temp != tempObject || viewModel.isFirstLoad){
                // Cleared before delivery, so later responses identical to the cache are skipped.
                viewModel.isFirstLoad = false
                onSuccess.invoke(data)
                SharePreferenceUtil.getInstance().setValue(Constants.Key.EMPLOYMENT_HOME_PAGE_DATA,temp)
            }
            onComplete.invoke()
            Unit
        }
        queryData.onFailFun = {error: String, code: Int ->
            toast(error)
            onSuccess.invoke(null)
            onComplete.invoke()
            Unit
        }
    }
}
