/*
 * When the popup closes, calls setIconOrientation(false) on the activity's cvSort label.
 */
package ui.course_list

import android.widget.PopupWindow
import com.briteria.main.R
import widget.ClassifyTextView

internal class SortPopupDismissListener(val activity: CourseListActivity) : PopupWindow.OnDismissListener{
    override fun onDismiss() {
        activity.findViewById<ClassifyTextView>(R.id.cvSort).setIconOrientation(false)
    }
}
