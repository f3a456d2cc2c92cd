/*
 * Binds each courseware entry to a course_ware_item row, showing its enclosure name and a
 * separator line. It also registers the row's content area for child-click callbacks.
 */
package ui.polyv_play_back.courseware

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import model.Courseware

class CourseWareAdapter(list: MutableList<Courseware>) : BaseQuickAdapter<Courseware, BaseViewHolder>(R.layout.course_ware_item, list) {


    override fun convert(helper: BaseViewHolder?, item: Courseware?) {
        if (helper == null || item == null) return
        // Taps on this area go to the adapter's item-child click listener, which is set by the
        // fragment.
        helper.addOnClickListener(R.id.contentLayout)
        helper.setText(R.id.tvName, item.enclosureName)

        // The separator is visible only when isShowLine is exactly true; false or null hides it.
        helper.setGone(R.id.line, item.isShowLine == true)


    }

}
