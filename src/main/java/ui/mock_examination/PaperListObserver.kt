/*
 * Reacts to a new paper list by refreshing the adapter and, when the list is empty, showing the
 * empty view.
 */
package ui.mock_examination

import model.PaperDetail

public class PaperListObserver(val activity: MockExaminationActivity) :
    (MutableList<PaperDetail>) -> Unit {
    override fun invoke(p1: MutableList<PaperDetail>) {
        activity.adapter?.notifyDataSetChanged()
        if (p1.isEmpty()) {
            activity.setEmptyView()
        }
    }
}
