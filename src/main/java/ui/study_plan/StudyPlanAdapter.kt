/*
 * Binds each lesson of the selected day to a row showing its start time, its period name and a
 * status badge whose look depends on the lesson's status code. Only the row's content area is
 * registered for child clicks, which the activity uses to open the lesson.
 */
package ui.study_plan

import android.graphics.Color
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import model.StudyCourse
import util.DateUtil
import util.GlideUtils

class StudyPlanAdapter(list: List<StudyCourse>) :
    BaseQuickAdapter<StudyCourse, BaseViewHolder>(R.layout.study_plan_item, list) {
    override fun convert(helper: BaseViewHolder?, item: StudyCourse?) {
        helper?.let {
            // Registering llContent is what lets the activity's item-child click listener receive
            // taps on this area.
            helper.addOnClickListener(R.id.llContent)
            // A missing start time is formatted as 0.
            var time = DateUtil.timeToHM(item?.startTime ?: 0)
            it.setText(R.id.tvTime, time)
            it.setText(R.id.tvTitle, item?.periodName)
            // Every branch sets the time background, both text colours, the status text and the
            // live icon's visibility, because rows are recycled and a row last bound as live would
            // otherwise keep its orange style and animated icon. Status 2 is live, 4 is replay and
            // 3 is ended; any other value, including null, is shown as not started.
            when (item?.status) {
                2 -> {//直播中
                    it.setBackgroundRes(R.id.tvTime, R.drawable.common_orange_gradient_btn_radius_10)
                    it.setTextColor(R.id.tvTime, Color.WHITE)
                    it.setText(R.id.tvStatus, "正在直播")
                    it.setTextColor(
                        R.id.tvStatus,
                        mContext.resources.getColor(R.color.main_color)
                    )
                    // Only the live branch loads an image into ivLive; the other branches just
                    // hide it.
                    GlideUtils.loadDrawable(mContext, R.drawable.view_living,helper.getView<ImageView>(R.id.ivLive))
                    it.setVisible(R.id.ivLive,true)
                }
                4 -> {//已回放
                    it.setBackgroundRes(R.id.tvTime, R.drawable.common_orange_radius_10)
                    it.setTextColor(
                        R.id.tvTime,
                        mContext.resources.getColor(R.color.main_color)
                    )
                    it.setText(R.id.tvStatus, "观看回放")
                    it.setTextColor(
                        R.id.tvStatus,
                        mContext.resources.getColor(R.color.main_color)
                    )
                    it.setVisible(R.id.ivLive,false)
                }
                3 -> {//已结束
                    it.setBackgroundRes(R.id.tvTime, R.drawable.gray_d2_radius_10_bg)
                    it.setTextColor(R.id.tvTime, Color.WHITE)
                    it.setText(R.id.tvStatus, "已结束")
                    it.setTextColor(R.id.tvStatus, Color.parseColor("#999999"))
                    it.setVisible(R.id.ivLive,false)
                }
                else -> {
                    it.setBackgroundRes(R.id.tvTime, R.drawable.gray_d2_radius_10_bg)
                    it.setTextColor(R.id.tvTime, Color.WHITE)
                    it.setText(R.id.tvStatus, "暂未开始")
                    it.setTextColor(R.id.tvStatus, Color.parseColor("#999999"))
                    it.setVisible(R.id.ivLive,false)
                }
            }

        }
    }

}
