/*
 * Binds each CourseSortFiled row by setting the item's name on tvText. It uses the selected color
 * only when isSelected is true and the normal color otherwise, so a null item gets null text and
 * the normal color.
 */
package pop

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import model.CourseSortFiled

class CourseSortAdapter(data: List<CourseSortFiled>) :
    BaseQuickAdapter<CourseSortFiled, BaseViewHolder>(
        R.layout.pop_course_sort_item,
        data
    ) {
    override fun convert(helper: BaseViewHolder?, item: CourseSortFiled?) {
        helper?.apply {
            setText(R.id.tvText, item?.name)
            if (item?.isSelected == true) {
                setTextColor(R.id.tvText, Color.parseColor("#ff8129"))
            } else {
                setTextColor(R.id.tvText, Color.parseColor("#777777"))
            }
        }
    }
}
