/*
 * Sets up an industry-list request by attaching a success handler that forwards the list to
 * callback, and ErrorToastHandler for failures.
 */
package ui.select_trade_multi

import http.api.QueryData

import model.IndustryList

class IndustryListRequestBlock(val callback: (MutableList<IndustryList>) -> Unit) : Function1<QueryData<MutableList<IndustryList>>, Unit> {

    override fun invoke(queryData: QueryData<MutableList<IndustryList>>) {
        configureRequest(queryData)
    }

    private fun configureRequest(queryData: QueryData<MutableList<IndustryList>>) {
        // Passing this lets the success handler reach callback through its owner.
        queryData.setOnSuccessFun(IndustryListSuccessHandler(this))
        queryData.setOnFailFun(ErrorToastHandler)
    }
}
