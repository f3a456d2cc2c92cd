/*
 * When its popup closes, resets the activity's level selector view by calling
 * setIconOrientation(false) on it.
 */
package ui.school_list

import android.widget.PopupWindow
import com.briteria.main.R
import widget.ClassifyTextView

class LevelDismissListener(private val activity: SchoolListActivity) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        activity.findViewById<ClassifyTextView>(R.id.cvLevel).setIconOrientation(false)
    }
}
