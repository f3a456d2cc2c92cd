/*
 * Applies a chosen salary range by showing it on the salary item and storing both bounds in the
 * activity's fields.
 */
package ui.job_expect

import com.briteria.main.R
import widget.BasicInfoItemView

internal class SalaryRangeHandler(private val owner: SalarySelectHandler) :
    (Int, Int) -> Unit {

    override operator fun invoke(min: Int, max: Int) {
        updateSalaryRange(min, max)
    }

    fun updateSalaryRange(min: Int, max: Int) {
        val bvSalary = owner.activity.findViewById<BasicInfoItemView>(R.id.bvSalary)
        // For min 5 and max 10, the text reads 5K-10K.
        bvSalary.setContent(min.toString() + "K-" + max + "K")
        owner.activity.mMinSalary = min
        owner.activity.mMaxSalary = max
    }
}
