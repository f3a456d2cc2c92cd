/*
 * Binds each TopCourse to a course_list_item row: name, intro, view count, price, live badge,
 * rounded cover and a corner label by course type.
 */
package ui.course_list

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R

import model.TopCourse

import util.GlideUtils

class CourseListAdapter(data: List<TopCourse>) : BaseQuickAdapter<TopCourse, BaseViewHolder>(R.layout.course_list_item, data) {
    override fun convert(helper: BaseViewHolder?, item: TopCourse?) {
        helper?.let { holder ->
            item?.let { course ->
                holder.addOnClickListener(R.id.rlCourse)
                holder.setText(R.id.tvCourseName, course.courseName)
                holder.setText(R.id.tvCourseIntroduce, course.intro)
                holder.setText(R.id.tvLookTimes, (course.browseNum ?: 0).toString())

                // Exactly 0F shows the free label; other prices print as a Float, e.g. 9.9F gives
                // ￥ 9.9 and 10F gives ￥ 10.0.
                val money = if (course.price == 0F) "￥ 免费" else "￥ ${course.price}"
                holder.setText(R.id.tvMoney, money)

                when (course.isLive) {
                    1 -> {
                        //课程正在直播
                        holder.setGone(R.id.tvLiving, true)
                        holder.setGone(R.id.ivLive, true)
                        GlideUtils.loadDrawable(mContext, R.drawable.view_living, holder.getView(R.id.ivLive))
                    }

                    else -> {
                        holder.setGone(R.id.tvLiving, false)
                        holder.setGone(R.id.ivLive, false)
                    }
                }

                GlideUtils.loadRadiusImage(mContext, course.courseCover, holder.getView(R.id.ivCover), 10F)

                // 1直播；2点播
                when (course.type) {
                    // Type 2 gets the video label; every other value, including 1, gets the live
                    // label.
                    2 -> holder.setBackgroundRes(R.id.ivCorner, R.drawable.label_video)
                    else -> holder.setBackgroundRes(R.id.ivCorner, R.drawable.label_live)
                }
            }
        }
    }

}
