/*
 * Toggles the activity's empty-state views from a list's emptiness. An empty list shows the
 * no-data layout and hides the delete icon and tip text, and a non-empty list does the reverse.
 * Views are looked up by id on each call.
 */
package ui.employment_search

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.briteria.main.R

class EmptyStateUpdater(val activity: EmploymentSearchActivity):(List<String>)->Unit{
    override fun invoke(list: List<String>) {
        if (list.isEmpty()) {
            activity.findViewById<LinearLayout>(R.id.llNoDta).visibility = View.VISIBLE
            activity.findViewById<ImageView>(R.id.ivDelete).visibility = View.GONE
            activity.findViewById<TextView>(R.id.ivTip).visibility = View.GONE
        } else {
            activity.findViewById<LinearLayout>(R.id.llNoDta).visibility = View.GONE
            activity.findViewById<ImageView>(R.id.ivDelete).visibility = View.VISIBLE
            activity.findViewById<TextView>(R.id.ivTip).visibility = View.VISIBLE
        }
    }
}
