/*
 * hideSoftInput takes the window token from the focused view, or from the decor view if nothing
 * has focus. hideSoftKeyboard is a null-tolerant way in.
 */
package util

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

/**
 * Hides the soft keyboard of an activity's focused view.
 */
object KeyboardUtils {

    fun hideSoftInput(activity: Activity) {
        // If neither view exists there is no token, so nothing is hidden.
        val view = activity.currentFocus ?: activity.window?.decorView ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun hideSoftKeyboard(activity: Activity?) {
        activity?.let { hideSoftInput(it) }
    }
}
