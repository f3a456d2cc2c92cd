/*
 * Shows the province name in the fragment's location text view. The fragment's view must exist
 * when this runs, because it is force-unwrapped.
 */
package ui.new_home

import android.widget.TextView
import com.briteria.main.R
import model.TopProvince

internal class ProvinceObserver(private val fragment: NewHomeFragment) :
    (TopProvince) -> Unit {
    override fun invoke(province: TopProvince) = setProvince(province)

    private fun setProvince(province: TopProvince) {
        fragment.view!!.findViewById<TextView>(R.id.tvLocation).text = province.name
    }
}
