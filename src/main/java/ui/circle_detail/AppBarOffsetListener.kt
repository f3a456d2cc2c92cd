/*
 * Switches the screen header between the plain title and a compact bar of top views as the
 * AppBarLayout scrolls. The listener receives every offset change. Each time, it looks up six
 * views through the activity and sets their visibility, so that either the title or the five top
 * views are shown and never both.
 */
package ui.circle_detail

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.google.android.material.appbar.AppBarLayout
import com.briteria.main.R

import widget.CircleImageView

/** Swaps the title for the author bar once the app bar is fully collapsed. */
internal class AppBarOffsetListener(
        private val activity: CircleDetailActivity
) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // verticalOffset is zero when the bar is expanded and negative while it collapses, so its
        // absolute value is compared with the scroll range. For example, with a range of 300, an
        // offset of -300 gives 300 and counts as fully collapsed.
        val offsetAbs = Math.abs(verticalOffset)
        val isBottom = offsetAbs == appBarLayout.totalScrollRange
        // Only an exact match counts as the bottom; any partial collapse, such as an offset of
        // -299, takes the else branch.
        if (isBottom) {
            activity.findViewById<TextView>(R.id.tvTitle).visibility = View.GONE
            activity.findViewById<CircleImageView>(R.id.ivTopImage).visibility = View.VISIBLE
            activity.findViewById<TextView>(R.id.tvTopName).visibility = View.VISIBLE
            activity.findViewById<ImageView>(R.id.ivTopSex).visibility = View.VISIBLE
            activity.findViewById<TextView>(R.id.tvTopCity).visibility = View.VISIBLE
            activity.findViewById<TextView>(R.id.tvTopAttention).visibility = View.VISIBLE
        } else {
            // All six findViewById lookups repeat on every offset change, including each scroll
            // step.
            activity.findViewById<TextView>(R.id.tvTitle).visibility = View.VISIBLE
            activity.findViewById<CircleImageView>(R.id.ivTopImage).visibility = View.GONE
            activity.findViewById<TextView>(R.id.tvTopName).visibility = View.GONE
            activity.findViewById<ImageView>(R.id.ivTopSex).visibility = View.GONE
            activity.findViewById<TextView>(R.id.tvTopCity).visibility = View.GONE
            activity.findViewById<TextView>(R.id.tvTopAttention).visibility = View.GONE
        }
    }
}
