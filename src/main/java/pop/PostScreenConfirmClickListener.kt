/*
 * On confirm, passes the popup's education, salary and work-experience picks to the callback, then
 * closes the popup. Any of the three picks may be null.
 */
package pop

import android.view.View

class PostScreenConfirmClickListener(
    private val pop: PostScreenPop,
    private val callback: ((model.JobOptionDetail?, model.JobOptionDetail?, model.JobOptionDetail?) -> Unit)?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        callback?.invoke(pop.selectedEdu, pop.selectedSalary, pop.selectedWorkExp)
        pop.dismiss()
    }
}
