/*
 * Handles the confirm tap for a PostSearchPop by passing its selected education, salary and
 * work-experience details to selectCallback, then running doneCallback and dismissing the pop.
 */
package pop

import android.view.View
import model.JobOptionDetail

internal class ConfirmClickListener(
    private val pop: PostSearchPop,
    private val selectCallback: ((edu: JobOptionDetail?, salary: JobOptionDetail?, workExp: JobOptionDetail?) -> Unit)?,
    private val doneCallback: (() -> Unit)?
) : View.OnClickListener {
    override fun onClick(v: View) {
        selectCallback?.invoke(pop.selectedEdu, pop.selectedSalary, pop.selectedWorkExp)
        doneCallback?.invoke()
        pop.dismiss()
    }
}
