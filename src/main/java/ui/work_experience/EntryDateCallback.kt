/*
 * Receives the date string chosen in the entry-date dialog and writes it into the activity's
 * bvEntryTime row, finding the view again on each call.
 */
package ui.work_experience

import com.briteria.main.R
import widget.BasicInfoItemView

class EntryDateCallback(
    private val owner: EntryDateDialogInit
) : (String) -> Unit {

    override fun invoke(date: String) {
        showEntryDate(date)
    }

    private fun showEntryDate(date: String) {
        val bvEntryTime = owner.activity.findViewById<BasicInfoItemView>(R.id.bvEntryTime)
        bvEntryTime.setContent(date)
    }
}
