package util

import android.app.Activity
import android.view.View

/**
 * Reports the soft keyboard showing and hiding of an activity, from the change of its visible
 * height (see SoftKeyBoardLayoutListener).
 */
class SoftKeyBoardListener(activity: Activity) {

    val rootView: View = activity.window.decorView

    /** Visible height at the last change; 0 before the first layout. */
    var rootViewVisibleHeight = 0

    var onSoftKeyBoardChangeListener: OnSoftKeyBoardChangeListener? = null

    init {
        rootView.viewTreeObserver.addOnGlobalLayoutListener(SoftKeyBoardLayoutListener(this))
    }

    interface OnSoftKeyBoardChangeListener {
        fun keyBoardShow(height: Int)
        fun keyBoardHide(height: Int)
    }
}
