/*
 * Success callback for the specialty-list request that passes the possibly null list to the
 * callback held by the configurator that created it, ignoring the raw response.
 */
package ui.question_bank

import http.api.BaseResponse
import model.SpecialtyData

// 专业列表加载回调
internal class SpecialtyListLoadCallback(private val outer: SpecialtyRequestConfigurator) :
    (List<SpecialtyData>?, BaseResponse<List<SpecialtyData>>) -> Unit {

    override fun invoke(p1: List<SpecialtyData>?, p2: BaseResponse<List<SpecialtyData>>) {
        onSpecialtiesLoaded(p1, p2)
    }


    private fun onSpecialtiesLoaded(
        list: List<SpecialtyData>?,
        response: BaseResponse<List<SpecialtyData>>
    ) {
        outer.callback(list)
    }
}
