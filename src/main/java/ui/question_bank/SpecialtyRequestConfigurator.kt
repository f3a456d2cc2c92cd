/*
 * Configures a specialty-list query with only a success callback, which forwards the loaded list
 * to the callback given here; no failure callback is set.
 */
package ui.question_bank

import http.api.QueryData
import model.SpecialtyData

// 专业请求配置
internal class SpecialtyRequestConfigurator(
    internal val callback: (List<SpecialtyData>?) -> Unit
) : (QueryData<List<SpecialtyData>>) -> Unit {

    override fun invoke(p1: QueryData<List<SpecialtyData>>) {
        configureRequest(p1)
    }


    private fun configureRequest(query: QueryData<List<SpecialtyData>>) {
        query.onSuccessFun = SpecialtyListLoadCallback(this)
    }
}
