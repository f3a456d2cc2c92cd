/*
 * Writes the given province's name into the fragment's tvLocation label, so the fragment's view
 * must already exist.
 */
package ui.new_home2_3

import android.widget.TextView
import com.briteria.main.R
import model.TopProvince

class LocationTextConsumer(private val fragment: NewHomeFragment2_3) : (TopProvince) -> Unit {

    override fun invoke(loca: TopProvince) {
        fragment.view!!.findViewById<TextView>(R.id.tvLocation).text = loca.name
    }
}
