/*
 * Writes each received string into the fragment's search text view.
 */
package ui.new_home1_3

import android.widget.TextView
import com.briteria.main.R

internal class SearchTextObserver(
    private val fragment: NewHomeFragment1_3
) : (String) -> Unit {
    override fun invoke(p1: String) {
        showSearchText(p1)
    }

    private fun showSearchText(text: String) {
        // view!! throws if the fragment's view is gone, and the text view is looked up afresh on
        // every call.
        val tvSearch = fragment.view!!.findViewById<TextView>(R.id.tvSearch)
        tvSearch.text = text
    }

}
