/*
 * When the popup closes, calls setIconOrientation(false) on the activity's cvScreen label.
 */
package ui.course_list

import android.widget.PopupWindow
import com.briteria.main.R
import widget.ClassifyTextView

internal class ScreenPopupDismissListener(val activity: CourseListActivity) : PopupWindow.OnDismissListener{
    override fun onDismiss() {
        activity.findViewById<ClassifyTextView>(R.id.cvScreen).setIconOrientation(false)
    }
}
