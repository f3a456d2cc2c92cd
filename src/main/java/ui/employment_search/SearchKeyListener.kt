/*
 * Starts a search with the trimmed search-field text when Enter is pressed.
 */
package ui.employment_search

import android.view.KeyEvent
import android.view.View
import android.widget.EditText

import com.briteria.main.R

class SearchKeyListener(val activity: EmploymentSearchActivity):View.OnKeyListener{
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_ENTER -> {
                // Only key-down triggers, so one press searches once; returning false leaves the
                // event unconsumed.
                if (event.action == KeyEvent.ACTION_DOWN) {
                    activity.showResultLayout(activity.findViewById<EditText>(R.id.edSearch).text.toString().trim())
                }
            }
        }
        return false
    }
}
