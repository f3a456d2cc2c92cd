/*
 * A reset click selects position 0 in the popup's education, salary and work-experience lists, and
 * the popup stays open.
 */
package pop

import android.view.View

class PostScreenResetClickListener(private val pop: PostScreenPop) : View.OnClickListener {
    override fun onClick(v: View?) {
        pop.updateEduData(pop.mEduList, 0)
        pop.updateSalaryData(pop.mSalaryList, 0)
        pop.updateWorkExpData(pop.mWorkExpList, 0)
    }
}
