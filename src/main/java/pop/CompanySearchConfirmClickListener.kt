/*
 * Confirm handler for a CompanySearchPop: hands the pop's current selectedScale and
 * selectedFinance to selectCallback, runs doneCallback, then dismisses the pop.
 */
package pop

import android.view.View

internal class CompanySearchConfirmClickListener(private val pop: CompanySearchPop, private val selectCallback: ((Any?, Any?) -> Unit)?,
                                        private val doneCallback: (() -> Unit)?
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Both selections are read before dismiss, and either may be null after a reset.
        selectCallback?.invoke(pop.selectedScale,pop.selectedFinance)
        doneCallback?.invoke()
        pop.dismiss()
    }
}
