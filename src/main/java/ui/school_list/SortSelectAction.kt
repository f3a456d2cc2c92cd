/*
 * For a chosen entry, sends its id to the view model's model refresh and shows its name on the
 * sort selector, with a null id sent as 0.
 */
package ui.school_list

import com.briteria.main.R
import model.ModelAndLevelDatail
import widget.ClassifyTextView

class SortSelectAction(private val activity: SchoolListActivity) : (ModelAndLevelDatail) -> Unit {
    override fun invoke(it: ModelAndLevelDatail) {
        activity.mViewModel.refreshModelId(it.id ?: 0)
        activity.findViewById<ClassifyTextView>(R.id.cvSort).setText(it.name ?: "")
    }
}
