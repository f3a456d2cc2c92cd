/*
 * Reacts to a new recommended-course list by refreshing the fragment's adapter, then hiding the
 * section title when the list is empty and showing it otherwise. The fragment's view must exist
 * when this runs, because it is force-unwrapped.
 */
package ui.new_home

import android.view.View
import com.briteria.main.R
import model.TopCourse
import widget.CommonTitleView

/**
 * 观察在线直播/录播
 */
internal class RecommendCourseObserver(private val fragment: NewHomeFragment) : (List<TopCourse>) -> Unit {
    override fun invoke(list: List<TopCourse>) = updateRecommendCourseVisibility(list)

    private fun updateRecommendCourseVisibility(list: List<TopCourse>) {
        fragment.recommendCourseAdapter?.notifyDataSetChanged()
        if (list.isEmpty()) {
            fragment.view!!.findViewById<CommonTitleView>(R.id.tvRecommendCourse).visibility = View.GONE
        } else {
            fragment.view!!.findViewById<CommonTitleView>(R.id.tvRecommendCourse).visibility = View.VISIBLE
        }
    }
}
