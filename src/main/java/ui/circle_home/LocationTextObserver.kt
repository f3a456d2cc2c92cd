/*
 * Writes the received province's name into the fragment's tvLocation text view, looking up the
 * view by id on every call.
 */
package ui.circle_home

import android.widget.TextView
import com.briteria.main.R
import model.TopProvince

/**
 * 显示地址
 */
internal class LocationTextObserver(private val fragment: CircleHomeFragment) : (TopProvince) -> Unit {
    override fun invoke(province: TopProvince) {
        showLocation(province)
    }

    fun showLocation(province: TopProvince) {
        fragment.view!!.findViewById<TextView>(R.id.tvLocation).text = province.name
    }
}
