package pop

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import model.CourseSortCategories

/**
 * One column of the category picker. The name is orange when the category is selected, grey
 * otherwise.
 */
class CourseClassifyAdapter(data: List<CourseSortCategories?>) :
    BaseQuickAdapter<CourseSortCategories?, BaseViewHolder>(
        R.layout.pop_course_sort_item,
        data
    ) {
    override fun convert(helper: BaseViewHolder?, item: CourseSortCategories?) {
        helper?.apply {
            setText(R.id.tvText, item?.categoryName)
            setTextColor(R.id.tvText, Color.parseColor(if (item?.isSelected == true) "#ff8129" else "#777777"))
        }
    }
}
