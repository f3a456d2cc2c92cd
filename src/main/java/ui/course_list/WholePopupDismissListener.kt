package ui.course_list

import android.widget.PopupWindow
import com.briteria.main.R
import widget.ClassifyTextView

/**
 * When the popup closes, calls setIconOrientation(false) on the activity's cvWhole label.
 */
internal class WholePopupDismissListener(val activity: CourseListActivity) : PopupWindow.OnDismissListener{
    override fun onDismiss() {
        activity.findViewById<ClassifyTextView>(R.id.cvWhole).setIconOrientation(false)
    }
}
