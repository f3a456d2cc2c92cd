/*
 * Forwards taps on a courseware row's content area to the fragment's itemClickedFun, passing that
 * row's enclosure URL.
 */
package ui.polyv_play_back.courseware

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.briteria.main.R
import model.Courseware

internal class CourseWareItemClickListener(private val items: MutableList<Courseware>, private val fragment: CourseWareFragment) : BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.contentLayout) {
            // The position indexes the list captured at construction; a null enclosureUrl is
            // passed on as an empty string.
            val pdfUrl = items[position].enclosureUrl ?: ""
            fragment.itemClickedFun?.invoke(pdfUrl)
        }
    }

}
