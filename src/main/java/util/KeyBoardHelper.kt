package util

import android.app.Activity
import android.view.View
import android.view.ViewGroup

/**
 * Keeps the given view above the soft keyboard by padding its group up while the keyboard
 * shows (see KeyboardLayoutListener and KeyboardPaddingTask).
 */
class KeyBoardHelper private constructor(val activity: Activity) {

    /** Last keyboard height seen, so repeated layout passes are skipped. */
    var lastKeyBoardHeight = 0

    val statusBarHeight: Int = DisplayUtils.getStatusBarHeight()

    /** Extra space kept between the view and the keyboard, in px. */
    var offset = 0

    /**
     * Watches group's layout; when the keyboard covers view (or the focused view), group is
     * padded up by the covered height.
     */
    fun bind(group: ViewGroup, view: View?): KeyBoardHelper {
        group.viewTreeObserver.addOnGlobalLayoutListener(KeyboardLayoutListener(this, view, group))
        return this
    }

    companion object {
        fun attachToActivity(activity: Activity): KeyBoardHelper = KeyBoardHelper(activity)
    }
}
