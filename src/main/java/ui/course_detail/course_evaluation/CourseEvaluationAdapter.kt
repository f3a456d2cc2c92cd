/*
 * Binds each CourseEvaluation to a course_evaluation_item row. It loads the avatar through
 * GlideUtils, fills the text fields, and shows the score both as text and as a FlowerProgressView
 * rating. A null helper or item leaves the row unbound.
 */
package ui.course_detail.course_evaluation

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import model.CourseEvaluation
import util.GlideUtils
import widget.FlowerProgressView

class CourseEvaluationAdapter(data: MutableList<CourseEvaluation>) : BaseQuickAdapter<CourseEvaluation, BaseViewHolder>(R.layout.course_evaluation_item, data) {
    override fun convert(helper: BaseViewHolder?, item: CourseEvaluation?) {
        helper?.apply {
            item?.apply {
                GlideUtils.loadImage(mContext, avatar, getView(R.id.ivImage))
                setText(R.id.tvEvaluation, content)
                setText(R.id.tvName, nickname)
                setText(R.id.date, datelineFormat)
                // A null score shows as 0.0 and as zero flowers, so the text and the rating always
                // agree.
                setText(R.id.tvSource, (score ?: 0f).toString())
                getView<FlowerProgressView>(R.id.rvSource).setStarCount(score ?: 0f)
            }
        }
    }
}
