/*
 * Shows the name of each received province in the fragment's location text view.
 */
package ui.new_home1_3

import android.widget.TextView
import com.briteria.main.R
import model.TopProvince

internal class LocationObserver(
    private val fragment: NewHomeFragment1_3
) : (TopProvince) -> Unit {
    override fun invoke(p1: TopProvince) {
        showLocation(p1)
    }

    private fun showLocation(province: TopProvince) {
        // view!! throws once the fragment's view is gone, so this may only run while the view
        // exists.
        val tvLocation = fragment.view!!.findViewById<TextView>(R.id.tvLocation)
        tvLocation.text = province.name
    }

}
