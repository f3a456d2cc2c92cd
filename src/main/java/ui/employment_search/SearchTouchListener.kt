/*
 * On touch-down, shows the search field's cursor, returns the activity to its default layout and
 * posts a sticky close-screen-pop event.
 */
package ui.employment_search

import android.view.MotionEvent
import android.view.View
import android.widget.EditText

import com.briteria.main.R

import contants.Constants

import eventbus.EventBusUtil

import model.Event

class SearchTouchListener(val activity: EmploymentSearchActivity):View.OnTouchListener{
    override fun onTouch(view: View?, motionEvent: MotionEvent): Boolean {
        if (motionEvent.action == MotionEvent.ACTION_DOWN) {
            activity.findViewById<EditText>(R.id.edSearch).isCursorVisible = true
            activity.showDefaultLayout()
            EventBusUtil.sendStickyEvent(Event(Constants.EventCode.CLOSE_SCREEN_POP))
        }
        // Returning false leaves the touch unconsumed, so the field still handles it.
        return false
    }
}
