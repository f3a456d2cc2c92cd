/*
 * On popup dismissal, finds cvLevel in the activity and calls setIconOrientation(false) on it.
 */
package ui.major_list_1

import android.widget.PopupWindow
import com.briteria.main.R
import widget.ClassifyTextView

class LevelPopupDismissListener(val activity: MajorListActivity1) : PopupWindow.OnDismissListener {

    override fun onDismiss() {
        activity.findViewById<ClassifyTextView>(R.id.cvLevel).setIconOrientation(false)
    }
}
