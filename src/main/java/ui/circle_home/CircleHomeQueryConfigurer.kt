/*
 * Equips a QueryData for the category request: success goes to a new CategoryLoadCallback bound to
 * this object, which reads its viewModel and onLoaded, and failure goes to ErrorToastCallback.
 */
package ui.circle_home

import http.api.QueryData
import model.CircleHomeCateResp

class CircleHomeQueryConfigurer(
    val viewModel: CircleHomeViewModel,
    val onLoaded: (CircleHomeCateResp) -> Unit
) : (QueryData<CircleHomeCateResp>) -> Unit {

    override fun invoke(queryData: QueryData<CircleHomeCateResp>) {
        configure(queryData)
    }

    fun configure(queryData: QueryData<CircleHomeCateResp>) {
        queryData.setOnSuccessFun(CategoryLoadCallback(this))
        queryData.setOnFailFun(ErrorToastCallback)
    }
}
