/*
 * Binds a day's StudyCourse items to rows showing the period name, a start-end time range and a
 * live status. Status 1 shows not started, status 2 shows live with an animated icon loaded
 * through Glide, and any other value is shown as ended. The play area is registered for child
 * clicks so the host can react to it.
 */
package ui.new_study_center

import android.graphics.Color
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import model.StudyCourse
import util.DateUtil
import util.GlideUtils

class NewStudyPlanAdapter(dateList: MutableList<StudyCourse>?) :
    BaseQuickAdapter<StudyCourse, BaseViewHolder>(
        R.layout.study_item_plan,
        dateList
    ) {

    /**
     * Implement this method and use the helper to adapt the view to the given item.
     *
     * @param helper A fully initialized helper.
     * @param item   The item that needs to be displayed.
     */
    override fun convert(helper: BaseViewHolder?, item: StudyCourse?) {
        if (helper == null) return
        item?.let {
            // Registers the play layout with BaseQuickAdapter's child-click handling, so taps
            // reach the adapter's item child click listener.
            helper.addOnClickListener(R.id.studyPlayLayout)
            //标题
            helper.setText(R.id.tvTitle, it.periodName)
            //时间
            val startTime =
                DateUtil.timeToHM(it.startTime ?: 0L)
            // Null start or end times are formatted as 0L rather than skipped.
            val endTime = DateUtil.timeToHM(it.endTime ?: 0L)
            helper.setText(
                R.id.tvTime,
                "时间：${startTime}-${endTime}"
            )
            //状态
            when (it.status) {
                // Each branch sets text, color and icon visibility, so a recycled row never keeps
                // another status's look.
                1 -> {//未直播
                    helper.setText(R.id.tvStatus, "暂未开始")
                    helper.setTextColor(
                        R.id.tvStatus,
                        Color.parseColor("#818181")
                    )
                    //隐藏直播图标
                    helper.setVisible(R.id.ivLive, false)
                }
                // The live icon drawable is loaded into ivLive before it is made visible.
                2 -> {//直播中
                    helper.setText(R.id.tvStatus, "正在直播")
                    helper.setTextColor(
                        R.id.tvStatus,
                        mContext.resources.getColor(R.color.main_color)
                    )
                    //显示直播图标
                    GlideUtils.loadDrawable(
                        mContext,
                        R.drawable.view_living,
                        helper.getView<ImageView>(R.id.ivLive)
                    )
                    helper.setVisible(R.id.ivLive, true)
                }
                else -> {//其它状态暂未处理，直播已结束
                    // Any status other than 1 or 2, including null, is shown as ended.
                    helper.setText(R.id.tvStatus, "已结束")
                    helper.setTextColor(
                        R.id.tvStatus,
                        Color.parseColor("#818181")
                    )
                    //隐藏直播图标
                    helper.setVisible(R.id.ivLive, false)
                }
            }
        }
    }


}
