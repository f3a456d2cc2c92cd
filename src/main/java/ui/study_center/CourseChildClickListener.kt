/*
 * Handles taps on child views of course rows: a tap on clContent opens the detail page for the
 * course at that position.
 */
package ui.study_center

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import model.CourseInfo
import util.ActionUtil

class CourseChildClickListener(
    val courses: List<CourseInfo>,
    val fragment: StudyCenterFragment
) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<Any, BaseViewHolder>?,
        view: View?,
        position: Int
    ) {
        when (view?.id) {
            R.id.clContent -> {
                // A null context ends the tap silently; a null courseId is sent as 0.
                val context = fragment.context ?: return
                val courseId = courses[position].courseId ?: 0
                ActionUtil.getCourseDetailByCourseId(context, courseId)
            }
        }
    }
}
