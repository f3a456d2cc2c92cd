/*
 * Sets up the salary dialog so a chosen range shows in bvSalary as text such as 5K-10K for a pick
 * of 5 and 10, and is saved in mMinSalary and mMaxSalary.
 */
package ui.create_resume

import com.briteria.main.R
import dialog.SalarySelectDialog
import widget.BasicInfoItemView

class SalaryDialogInitializer(private val activity: CreateResumeActivity) : (SalarySelectDialog) -> Unit {
    override fun invoke(it: SalarySelectDialog) {
        it.selectedFun = { minSalary, maxSalary ->
            activity.findViewById<BasicInfoItemView>(R.id.bvSalary)
                .setContent("${minSalary}K-${maxSalary}K")
            activity.mMinSalary = minSalary
            activity.mMaxSalary = maxSalary
        }
    }
}
