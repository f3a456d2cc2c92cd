/*
 * Hides the rv_image RecyclerView when the new icon list is empty and shows it otherwise, then has
 * the fragment's imageAdapter redraw its rows.
 */
package ui.circle_home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.briteria.main.R
import model.BannerBean

internal class KingKongListObserver(private val fragment: CircleHomeFragment) : (List<BannerBean>) -> Unit {
    override fun invoke(list: List<BannerBean>) {
        onKingKongChanged(list)
    }

    fun onKingKongChanged(list: List<BannerBean>) {
        if (list.isEmpty()) {
            fragment.view!!.findViewById<RecyclerView>(R.id.rv_image).visibility = View.GONE
        } else {
            fragment.view!!.findViewById<RecyclerView>(R.id.rv_image).visibility = View.VISIBLE
        }
        // notifyDataSetChanged redraws from the adapter's own list, not from the argument. While
        // imageAdapter is null, only the visibility changes.
        fragment.imageAdapter?.notifyDataSetChanged()
    }
}
