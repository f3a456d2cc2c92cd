/*
 * Runs no query itself. It only sets the query's success hook, which forwards the possibly null
 * list to getInfoSuc and drops the hook's second argument.
 */
package ui.question_bank

import http.api.QueryData
import model.SpecialtyData

internal class SpecialtyListCallback(
    private val getInfoSuc: (List<SpecialtyData>?) -> Unit,
) : (QueryData<List<SpecialtyData>>) -> Unit {
    override operator fun invoke(query: QueryData<List<SpecialtyData>>) {
        query.onSuccessFun = { specialtyDataList, _ -> getInfoSuc(specialtyDataList) }
    }

}
