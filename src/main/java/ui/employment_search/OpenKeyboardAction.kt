/*
 * Focuses the activity's search field and then opens the soft keyboard on it, in that order.
 */
package ui.employment_search

import android.widget.EditText

import com.briteria.main.R

import util.extended.openKeyBoard

class OpenKeyboardAction(val activity: EmploymentSearchActivity):()->Unit{
    override fun invoke(){
        activity.findViewById<EditText>(R.id.edSearch).requestFocus()
        activity.findViewById<EditText>(R.id.edSearch).openKeyBoard()
    }
}
