/*
 * Popup dismiss listener that calls setIconOrientation(false) on the cvSort label; view!! throws
 * if the fragment has no view.
 */
package ui.schoole_special_list.school

import android.widget.PopupWindow
import com.briteria.main.R
import model.ModelAndLevelDatail
import widget.ClassifyTextView

internal class SortPopupDismissListener(
    private val fragment: SchoolFragment,
    private val models: MutableList<ModelAndLevelDatail>,
    private val levels: MutableList<ModelAndLevelDatail>
) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        fragment
            .view!!
            .findViewById<ClassifyTextView>(R.id.cvSort)
            .setIconOrientation(false)
    }
}
