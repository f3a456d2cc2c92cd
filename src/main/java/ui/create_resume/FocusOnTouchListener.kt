/*
 * Requests focus for the touched view, then returns false so the touch is not consumed and the
 * view still gets its normal touch handling.
 */
package ui.create_resume

import android.view.MotionEvent
import android.view.View

class FocusOnTouchListener : View.OnTouchListener {
    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        view.requestFocusFromTouch()
        return false
    }

    companion object {
        val instance = FocusOnTouchListener()
    }
}
