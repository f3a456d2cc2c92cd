package pop

import android.view.View

class PostScreenConfirmClickListener(
    private val pop: PostScreenPop,
    private val callback: ((Any?, Any?, Any?) -> Unit)?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Reports all three current selections together, then dismisses the pop.
        callback?.invoke(pop.selectedEdu, pop.selectedSalary, pop.selectedWorkExp)
        pop.dismiss()
    }
}
