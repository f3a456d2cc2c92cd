/*
 * Fetches the industry list and hands it to the caller's callback through
 * IndustryListRequestBlock.
 */
package ui.select_trade_multi


import model.IndustryList

import unnamed.MainBaseViewModel

class SelectTradeMultiViewModel : MainBaseViewModel() {
    //获取行业
    fun getIndustryList(getIndustryListSus: (List<IndustryList>) -> Unit){
        http(getApiStores().getIndustryList(),IndustryListRequestBlock(getIndustryListSus))
    }
}
