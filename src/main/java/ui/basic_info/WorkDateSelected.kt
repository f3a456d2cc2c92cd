/*
 * Writes the chosen year-month string into the work date row, reaching the activity through the
 * setup object's activity field.
 */
package ui.basic_info

import com.briteria.main.R
import widget.BasicInfoItemView
import widget.content

internal class WorkDateSelected(private val activity: WorkDateDialogSetup) : (String) -> Unit {
    override fun invoke(date: String) {
        activity.activity.findViewById<BasicInfoItemView>(R.id.bvWorkDate).content = date
    }
}
