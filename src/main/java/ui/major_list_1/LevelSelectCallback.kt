/*
 * Applies a chosen level by sending its id to the view model and its name to cvLevel.
 */
package ui.major_list_1

import com.briteria.main.R
import model.ModelAndLevelDatail
import widget.ClassifyTextView

class LevelSelectCallback(val activity: MajorListActivity1) : Function1<ModelAndLevelDatail, Unit> {

    override fun invoke(it: ModelAndLevelDatail) {
        onLevelSelected(it)
    }

    fun onLevelSelected(item: ModelAndLevelDatail) {
        // A null id is sent as 0.
        activity.mViewModel.refreshLevelId(item.id ?: 0)
        activity.findViewById<ClassifyTextView>(R.id.cvLevel).setText(item.name ?: "")
    }
}
