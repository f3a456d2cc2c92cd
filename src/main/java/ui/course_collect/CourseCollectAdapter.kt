/*
 * Binds each collected course to a list row: name, intro, lesson count, price, rounded cover
 * image, and a corner label chosen by course type. The row container is registered as a child
 * click target, so taps reach the activity's item child click listener rather than a plain item
 * click.
 */
package ui.course_collect

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import model.CourseCollectItem
import util.GlideUtils
import util.extended.setSpanFontSize

class CourseCollectAdapter(data: MutableList<CourseCollectItem>) :
    BaseQuickAdapter<CourseCollectItem, BaseViewHolder>(R.layout.course_collect_list_item, data) {
    override fun convert(helper: BaseViewHolder?, item: CourseCollectItem?) {
        // A null holder or item leaves the row unbound.
        helper?.run {
            item?.also {
                addOnClickListener(R.id.rlContent)
                setText(R.id.tvCourseName, it.courseName)
                setText(R.id.tvCourseIntroduce, it.intro)
                // A null periodNums shows as 0.
                setText(R.id.tvHour, "${it.periodNums ?: 0}课时")
                // A null price shows as 0. The span arguments 0 and 1 cover the leading currency
                // sign of the text, e.g. in "￥ 99".
                getView<TextView>(R.id.tvMoney).text = setSpanFontSize("￥ ${it.price ?: 0}", 0, 1, 13)
                val ivCoverUrl = it.courseCover
                GlideUtils.loadRadiusImage(mContext, ivCoverUrl, getView(R.id.ivCover), 10f)
                // Only type 2 gets the video label; any other value, including null, gets the live
                // label.
                if (it.type == 2) {
                    setBackgroundRes(R.id.ivCorner, R.drawable.label_video)
                } else {
                    setBackgroundRes(R.id.ivCorner, R.drawable.label_live)
                }
            }
        }
    }
}
