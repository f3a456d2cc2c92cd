/*
 * Reset handler: clears isSelected on every row's detail, nulls both stored selections and redraws
 * the list, leaving the pop open.
 */
package pop

import android.view.View

internal class CompanySearchResetClickListener(private val pop: CompanySearchPop) : View.OnClickListener {
    override fun onClick(view: View) {
        pop.mList?.forEach {
            it.detail?.isSelected = false
        }
        pop.selectedScale = null
        pop.selectedFinance = null
        pop.popAdapter?.notifyDataSetChanged()
    }
}
