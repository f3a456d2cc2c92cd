/*
 * Binds each course row: title, period count, progress percentage and bar, rounded cover, and a
 * status line whose text depends on whether the course is video or live. Row views are recycled,
 * so each bind first restores the status line's color and clears the live icon before the branch
 * for this item sets them again.
 */
package ui.registered_major

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R

import model.CourseInfo

import util.DateUtil
import util.GlideUtils

class RegisteredMajorAdapter(list: MutableList<CourseInfo>) : BaseQuickAdapter<CourseInfo, BaseViewHolder>
    (R.layout.registered_major_item, list) {
    override fun convert(helper: BaseViewHolder?, item: CourseInfo?) {
        helper?.run {
            item?.apply {
                // Registers clContent for child clicks, so an item-child click listener set on
                // this adapter receives taps on it.
                addOnClickListener(R.id.clContent)

                setText(R.id.tvTitle, courseName)
                setText(R.id.tvHour, "共${periodNums}课时")
                // progressRate_2 drives both the text and the bar; for example, 45 shows as 45%
                // with the bar at 45.
                setText(R.id.tvPercentage, "${progressRate_2}%")
                setProgress(R.id.progressbar, progressRate_2)
                GlideUtils.loadRadiusImage(mContext, courseCover, getView<View>(R.id.iv_cover) as ImageView, 10F)

                val tvStudy = getView<TextView>(R.id.tvStudy)
                // The first bind of a view caches its original colors in a tag, and later binds
                // restore from that cache, so the color set for a live course never carries over
                // to another row.
                if (tvStudy.getTag(R.id.tvStudy) == null) tvStudy.setTag(R.id.tvStudy, tvStudy.textColors)
                tvStudy.setTextColor(tvStudy.getTag(R.id.tvStudy) as ColorStateList)
                (getView<View>(R.id.ivLive) as ImageView).setImageDrawable(null)

                if (type != 1) {
                    setBackgroundRes(R.id.ivCorner, R.drawable.label_video)
                    // With periodId 0 the line is hidden; passing true to setGone shows it.
                    if (periodId != 0) {
                        setGone(R.id.tvStudy, true)
                        setText(R.id.tvStudy, "上次学到：${periodName}")
                    } else {
                        setGone(R.id.tvStudy, false)
                    }
                } else {
                    setBackgroundRes(R.id.ivCorner, R.drawable.label_live)
                    setGone(R.id.tvStudy, true)
                    when (periodStatus) {
                        1 -> {    //下次直播
                            // A null periodTime is passed as 0.
                            setText(R.id.tvStudy, "下次直播：${DateUtil.timeToWholeDate(periodTime ?: 0)}")
                        }
                        2 -> {
                            setText(R.id.tvStudy, "正在直播")
                            setTextColor(R.id.tvStudy, mContext.resources.getColor(R.color.main_color))
                            GlideUtils.loadDrawable(mContext, R.drawable.view_living, getView<View>(R.id.ivLive) as ImageView)
                        }
                        else -> {
                            setText(R.id.tvStudy, "课程已结束")
                        }
                    }
                }
            }
        }
    }

}
