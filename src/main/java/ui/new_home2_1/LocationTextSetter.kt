/*
 * Callback that writes the province's name into the fragment's location TextView; it needs the
 * view to exist.
 */
package ui.new_home2_1

import android.widget.TextView

import com.briteria.main.R

import model.TopProvince

/**
 * 设置位置文本
 */
internal class LocationTextSetter(private val fragment: NewHomeFragment2_1) : (TopProvince) -> Unit {

    override fun invoke(it: TopProvince) {
        fragment.view!!.findViewById<TextView>(R.id.tvLocation).text = it.name
    }
}
