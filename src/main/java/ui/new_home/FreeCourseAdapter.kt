/*
 * Binds each free course to a home_item_free_course row, filling in its name, a cover image with
 * rounded corners and a corner label marking it as video or live.
 */
package ui.new_home

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import model.TopCourse
import util.GlideUtils

/**
 * 首页免费直播/录播课程adapter
 */
class FreeCourseAdapter(list: MutableList<TopCourse>) :
    BaseQuickAdapter<TopCourse, BaseViewHolder>(R.layout.home_item_free_course, list) {
    override fun convert(helper: BaseViewHolder?, item: TopCourse?) {
        helper?.run {
            // Registering the card container lets BaseQuickAdapter's child-click listener receive
            // taps on the whole card.
            addOnClickListener(R.id.clFreeCourse)
            setText(R.id.tvCourseName, item?.courseName)
            GlideUtils.loadRadiusImage(mContext, item?.courseCover, getView(R.id.ivCover), 10f)
            // Only type 2 gets the video label; any other type, or a null item, gets the live
            // label.
            if (item?.type == 2) {
                setBackgroundRes(R.id.ivCorner, R.drawable.label_video)
            } else {
                setBackgroundRes(R.id.ivCorner, R.drawable.label_live)
            }
        }
    }
}
