/*
 * Binds each recommended course to a card row showing its name, view count, price, a rounded cover
 * image and a video-or-live corner label.
 */
package ui.new_home

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import model.TopCourse
import util.GlideUtils

/**
 * 首页在线直播/录播课程adapter
 */
class RecommendCourseAdapter(list: MutableList<TopCourse>) :
    BaseQuickAdapter<TopCourse, BaseViewHolder>(R.layout.home_item_recommend_course_1_3, list) {
    override fun convert(helper: BaseViewHolder?, item: TopCourse?) {
        helper?.run {
            addOnClickListener(R.id.cvRecommendCourse)
            setText(R.id.tvCourseName, item?.courseName)
            // A missing browse count shows as 0.
            setText(R.id.tvLookTimes, "${item?.browseNum ?: 0}")
            // Only a price of exactly 0f shows the free text; a price of 9.9f, for example, shows
            // as "￥ 9.9".
            setText(R.id.tvMoney, if (item?.price == 0f) "￥ 免费" else "￥ ${item?.price}")
            GlideUtils.loadRadiusImage(mContext, item?.courseCover, getView(R.id.ivCover), 10f)
            // Type 2 means video; everything else, including a null item, gets the live label.
            if (item?.type == 2) {
                setBackgroundRes(R.id.ivCorner, R.drawable.label_video)
            } else {
                setBackgroundRes(R.id.ivCorner, R.drawable.label_live)
            }
        }
    }
}
