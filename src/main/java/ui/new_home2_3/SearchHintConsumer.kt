/*
 * Sets the fragment's tvSearch label to the supplied hint text, so the fragment's view must exist.
 */
package ui.new_home2_3

import android.widget.TextView
import com.briteria.main.R

class SearchHintConsumer(private val fragment: NewHomeFragment2_3) : (String) -> Unit {

    override fun invoke(searchDesc: String) {
        fragment.view!!.findViewById<TextView>(R.id.tvSearch).text = searchDesc
    }
}
