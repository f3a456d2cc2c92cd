/*
 * Shows the ivPost image once the app bar has scrolled far enough, and hides it otherwise.
 */
package ui.circle_home

import android.view.View
import android.widget.ImageView
import com.google.android.material.appbar.AppBarLayout
import com.briteria.main.R
import util.DisplayUtils

internal class AppBarOffsetListener(private val fragment: CircleHomeFragment) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // The collapse offset is zero or negative, so its absolute value is compared. On an 1800
        // px screen the threshold is 1206 px, and the image appears from there on.
        if (Math.abs(verticalOffset).toDouble() >= DisplayUtils.getScreenHeight() * 0.67) {
            fragment.view!!.findViewById<ImageView>(R.id.ivPost).visibility = View.VISIBLE
        } else {
            fragment.view!!.findViewById<ImageView>(R.id.ivPost).visibility = View.GONE
        }
    }

}
