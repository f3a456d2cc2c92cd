/*
 * Relays a successful industry-list response to the owning request block's callback.
 */
package ui.select_trade_multi

import http.api.BaseResponse

import model.IndustryList

class IndustryListSuccessHandler(private val owner: IndustryListRequestBlock) : Function2<MutableList<IndustryList>?, BaseResponse<MutableList<IndustryList>>, Unit> {

    override fun invoke(industryList: MutableList<IndustryList>?, response: BaseResponse<MutableList<IndustryList>>) {
        handleIndustryList(industryList, response)
    }

    /**
     * The response object is unused, and a null list means callback is never called, so the screen
     * keeps whatever tags it already had.
     */
    private fun handleIndustryList(industryList: MutableList<IndustryList>?, response: BaseResponse<MutableList<IndustryList>>) {
        industryList?.let {
            owner.callback.invoke(it)
        }
    }
}
