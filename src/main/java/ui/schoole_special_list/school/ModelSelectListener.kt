/*
 * Called when a sort model is picked: it sends the model's id to the view model and then puts its
 * name on the cvSort label.
 */
package ui.schoole_special_list.school

import com.briteria.main.R
import model.ModelAndLevelDatail
import widget.ClassifyTextView

internal class ModelSelectListener(
    private val fragment: SchoolFragment,
    private val models: MutableList<ModelAndLevelDatail>,
    private val levels: MutableList<ModelAndLevelDatail>
) :
    (ModelAndLevelDatail) -> Unit {
    override fun invoke(model: ModelAndLevelDatail) {
        // A null id is sent as 0 and a null name shows as empty text; view!! throws if the
        // fragment has no view.
        fragment.mViewModel.refreshModelId(model.id ?: 0)
        //修改标签上的内容
        fragment
            .view!!
            .findViewById<ClassifyTextView>(R.id.cvSort)
            .setText(model.name ?: "")
    }
}
