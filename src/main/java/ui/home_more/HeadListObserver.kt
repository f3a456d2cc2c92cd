/*
 * Reacts to a new head list by asking the activity's title and level adapters to redraw. Either
 * adapter is skipped when it is null. The list argument itself is not read, so the adapters redraw
 * from the data they already hold.
 */
package ui.home_more

import model.HomeMoreHeadResponse

class HeadListObserver(
    private val activity: HomeMoreActivity
) : (List<HomeMoreHeadResponse>) -> Unit {
    override fun invoke(heads: List<HomeMoreHeadResponse>) {
        refreshAdapters(heads)
    }

    private fun refreshAdapters(heads: List<HomeMoreHeadResponse>) {
        activity.headTitleAdapter?.notifyDataSetChanged()
        activity.headLevelAdapter?.notifyDataSetChanged()
    }

}
