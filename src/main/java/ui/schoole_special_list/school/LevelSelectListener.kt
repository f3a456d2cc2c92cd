/*
 * Called when a level is picked: it sends the level's id to the view model and then puts its name
 * on the cvLevel label.
 */
package ui.schoole_special_list.school

import com.briteria.main.R
import model.ModelAndLevelDatail
import widget.ClassifyTextView

internal class LevelSelectListener(
    private val fragment: SchoolFragment,
    private val models: MutableList<ModelAndLevelDatail>,
    private val levels: MutableList<ModelAndLevelDatail>
) :
    (ModelAndLevelDatail) -> Unit {
    override fun invoke(level: ModelAndLevelDatail) {
        // A null id is sent as 0 and a null name shows as empty text; view!! throws if the
        // fragment has no view.
        fragment.mViewModel.refreshLevelId(level.id ?: 0)
        //修改标签上的内容
        fragment
            .view!!
            .findViewById<ClassifyTextView>(R.id.cvLevel)
            .setText(level.name ?: "")
    }
}
