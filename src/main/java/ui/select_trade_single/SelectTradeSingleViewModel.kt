/*
 * Fetches the industry list for the single-trade picker and passes a non-null result to the
 * caller's callback; a failure shows a toast instead.
 */
package ui.select_trade_single


import model.IndustryList

import unnamed.MainBaseViewModel

import util.toast

class SelectTradeSingleViewModel : MainBaseViewModel() {


    fun getIndustryList(getIndustryListSus: (List<IndustryList>) -> Unit) {
        http(getApiStores().getIndustryList()) {

            onSuccessFun = { t, response ->
                t?.let {
                    getIndustryListSus(it)
                }
            }

            onFailFun = { e, code ->
                toast(e)
            }
        }
    }
}
