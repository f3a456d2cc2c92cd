/*
 * When the body EditText can scroll vertically, this asks its parent not to intercept touches, so
 * a drag scrolls the text instead of the outer layout.
 */
package ui.publish_post

import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.briteria.main.R

internal class ContentTouchListener(private val activity: PublishPostActivity) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {

        when (v.id) {
            R.id.etContent -> {
                val etContent = activity.findViewById<EditText>(R.id.etContent)
                if (activity.canVerticalScroll(etContent)) {
                    // The request is cleared on ACTION_UP, so the parent regains interception once
                    // the finger lifts.
                    v.parent.requestDisallowInterceptTouchEvent(true)
                    if (event.action == MotionEvent.ACTION_UP) {
                        v.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
        }
        // Returning false lets the EditText still handle the touch itself.
        return false
    }
}
