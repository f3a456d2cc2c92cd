/*
 * Callback that writes the given text into the fragment's search TextView.
 */
package ui.new_home2_1

import android.widget.TextView

import com.briteria.main.R

/**
 * 设置搜索文本
 */
internal class SearchTextSetter(private val fragment: NewHomeFragment2_1) : (String) -> Unit {

    override fun invoke(it: String) {
        // Needs the fragment's view to exist, because view!! throws otherwise.
        fragment.view!!.findViewById<TextView>(R.id.tvSearch).text = it
    }
}
