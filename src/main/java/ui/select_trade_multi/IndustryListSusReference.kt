/*
 * Wraps the activity's getIndustryListSus as a plain function so the view model can deliver the
 * fetched list to it.
 */
package ui.select_trade_multi

import model.IndustryList

class IndustryListSusReference(private val activity: SelectTradeMultiActivity) : Function1<List<IndustryList>, Unit> {

    override fun invoke(p1: List<IndustryList>) {
        dispatchIndustryList(p1)
    }

    private fun dispatchIndustryList(industries: List<IndustryList>) {
        activity.getIndustryListSus(industries)
    }
}
