/*
 * Dismiss listener for a popup: when it closes, it calls setIconOrientation(false) on the
 * activity's sort selector view.
 */
package ui.school_list

import android.widget.PopupWindow
import com.briteria.main.R
import widget.ClassifyTextView

class SortDismissListener(private val activity: SchoolListActivity) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        activity.findViewById<ClassifyTextView>(R.id.cvSort).setIconOrientation(false)
    }
}
