/*
 * Writes new search text into the fragment's search text view. The fragment's view must exist when
 * this runs, because it is force-unwrapped.
 */
package ui.new_home

import android.widget.TextView
import com.briteria.main.R

internal class SearchTextObserver(private val fragment: NewHomeFragment) : (String) -> Unit {
    override fun invoke(text: String) = setSearchText(text)

    private fun setSearchText(text: String) {
        fragment.view!!.findViewById<TextView>(R.id.tvSearch).text = text
    }
}
