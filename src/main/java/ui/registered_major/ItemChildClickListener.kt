/*
 * Opens the player screen when a course row's content area is tapped, passing that course's id,
 * name and cover plus a course-type label. Type 1 courses get one label and all other types get
 * another; nothing else differs between the two branches.
 */
package ui.registered_major

import android.content.Intent
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R

import contants.Constants

import ui.polyv_play_back.PolyvPlayerActivity

internal class ItemChildClickListener(private val context: ListFragment) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
        when (view?.id) {
            // The position indexes straight into the fragment's dataList, so that list must stay
            // in step with the adapter's rows; when dataList is null the tap does nothing, and
            // taps on other views are ignored.
            R.id.clContent -> context.dataList?.let {
                // Type 1 sends one COURSE_TYPE label, and any other value, such as 0 or 2, falls
                // to the else branch with the other label.
                if (it[position].type == 1) {
                    val intent = Intent(context.context, PolyvPlayerActivity::class.java)
                    intent.putExtra(Constants.Key.COURSE_ID, it[position].courseId)
                    intent.putExtra(Constants.Key.COURSE_NAME, it[position].courseName)
                    intent.putExtra(Constants.Key.COURSE_COVER, it[position].courseCover)
                    intent.putExtra(Constants.Key.COURSE_TYPE, "直播")
                    context.startActivity(intent)
                } else {
                    val intent = Intent(context.context, PolyvPlayerActivity::class.java)
                    intent.putExtra(Constants.Key.COURSE_ID, it[position].courseId)
                    intent.putExtra(Constants.Key.COURSE_NAME, it[position].courseName)
                    intent.putExtra(Constants.Key.COURSE_COVER, it[position].courseCover)
                    intent.putExtra(Constants.Key.COURSE_TYPE, "视频")
                    context.startActivity(intent)
                }
            }
        }
    }
}
