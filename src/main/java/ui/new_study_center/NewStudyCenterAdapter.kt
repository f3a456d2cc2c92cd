/*
 * Binds the study-center list, where each item's itemType picks one of three row layouts: 3 for
 * course rows, 2 for special rows and 1 for title rows. Course rows show progress, validity and a
 * status line whose text, colour and animation depend on whether the course is live and its period
 * status. Because rows are recycled, the status line's colour and live image are reset on every
 * bind before the new state is applied. Clicks on clContent and rlStartStudy are registered as
 * child clicks and are handled outside this adapter.
 */
package ui.new_study_center

import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import model.NewStudyCenterListInfo
import util.DateUtil
import util.GlideUtils

class NewStudyCenterAdapter(list: List<NewStudyCenterListInfo>)
    : BaseMultiItemQuickAdapter<NewStudyCenterListInfo, BaseViewHolder>(list) {

    /**
     * These three ids are the only item types with a layout, and convert handles exactly the same
     * three.
     */
    init {
        addItemType(3, R.layout.new_study_center_item_course)
        addItemType(2, R.layout.new_study_center_item_special)
        addItemType(1, R.layout.new_study_center_item_title)
    }

    override fun convert(holder: BaseViewHolder?, info: NewStudyCenterListInfo?) {
        // With a null holder or item, the row is left without binding.
        holder ?: return
        info ?: return
        when (info.itemType) {
            3 -> {
                // Registers the view for the adapter's child-click callback rather than handling
                // the click here.
                holder.addOnClickListener(R.id.clContent)
                holder.setText(R.id.tvTitle, info.course?.courseName ?: "")
                holder.setText(R.id.tvHour, "共${info.course?.periodNums}课时")
                holder.setText(R.id.tvPercentage, info.course?.progressRate.toString() + "%")
                // The bar is driven by progressRate_2 (0 if null), while the percentage text above
                // uses progressRate.
                holder.setProgress(R.id.progressbar, info.course?.progressRate_2 ?: 0)
                holder.setText(R.id.tvDays, "有效期剩余${info.course?.endDays ?: 0}天")
                GlideUtils.loadRadiusImage(mContext, info.course?.courseCover, holder.getView(
                    R.id.iv_cover), 10f)
                // A recycled row drops the live-now colour and animation of the course it showed.
                val tvStudy = holder.getView<TextView>(R.id.tvStudy)
                // On the first bind the view's own text colours are stored as a tag keyed by its
                // id. Later binds restore from that tag, so the main colour set for a live course
                // never stays on a reused row.
                if (tvStudy.getTag(R.id.tvStudy) == null) tvStudy.setTag(R.id.tvStudy, tvStudy.textColors)
                tvStudy.setTextColor(tvStudy.getTag(R.id.tvStudy) as ColorStateList)
                holder.getView<ImageView>(R.id.ivLive).setImageDrawable(null)
                // Any type other than 1, including null, takes the video branch.
                if (info.course?.type != 1) {
                    holder.setBackgroundRes(R.id.ivCorner, R.drawable.label_video)
                    // In the library's setGone, true means visible: the last-studied line shows
                    // when periodId is nonzero or null and is hidden only when it is 0.
                    if (info.course?.periodId != 0) {
                        holder.setGone(R.id.tvStudy, true)
                        holder.setText(R.id.tvStudy, "上次学到：${info.course?.periodName}")
                    } else {
                        holder.setGone(R.id.tvStudy, false)
                    }
                } else {
                    holder.setBackgroundRes(R.id.ivCorner, R.drawable.label_live)
                    // A live course always shows the status line; only its text varies.
                    holder.setGone(R.id.tvStudy, true)
                    // Status 1 shows the next live time from periodTime (0 if null). Status 2
                    // shows the live text with the main colour and the animated image. Any other
                    // value, including null, shows the ended text.
                    when (info.course?.periodStatus) {
                        1 -> {
                            holder.setText(R.id.tvStudy,
                                "下次直播：" + DateUtil.timeToWholeDate(info.course?.periodTime
                                    ?: 0))
                        }
                        2 -> {
                            holder.setText(R.id.tvStudy, "正在直播")
                            holder.setTextColor(R.id.tvStudy, mContext.resources.getColor(R.color.main_color))
                            GlideUtils.loadDrawable(mContext, R.drawable.view_living, holder.getView(R.id.ivLive))
                        }
                        else -> holder.setText(R.id.tvStudy, "课程已结束")
                    }

                }
            }
            2 -> {
                holder.addOnClickListener(R.id.rlStartStudy)
                // Valid values 2 and 4 use the main colour; any other value, including a null
                // special, uses a fixed hex colour.
                if (info.special?.valid == 2 || info.special?.valid == 4) {
                    holder.setTextColor(R.id.tvStatus,
                        mContext.resources.getColor(R.color.main_color))
                } else {
                    holder.setTextColor(R.id.tvStatus, Color.parseColor("#FA3900"))
                }
                // Null parts become empty but the dashes stay, e.g. model "A", null level and
                // specialty "C" give "A--C".
                holder.setText(R.id.tvTitle,
                    (info.special?.modelName
                        ?: "") + "-" + (info.special?.levelName ?: "") + "-" + (info.special?.specialtyName
                        ?: ""))
                GlideUtils.loadRadiusImage(mContext, info.special?.specialtyCover,
                    holder.getView(R.id.cv_cover), 10f)
            }
            1 -> {
                holder.setText(R.id.tvTitle, info.title)
            }
        }
    }

}
