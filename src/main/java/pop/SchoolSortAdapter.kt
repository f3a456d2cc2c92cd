/*
 * Binds each ModelAndLevelDatail row of the school sort list: its name as text, in the highlight
 * colour when isSelected is true and in grey otherwise.
 */
package pop

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import model.ModelAndLevelDatail

class SchoolSortAdapter(data: MutableList<ModelAndLevelDatail>) : BaseQuickAdapter<ModelAndLevelDatail, BaseViewHolder>(R.layout.pop_course_sort_item, data) {

    override fun convert(helper: BaseViewHolder?, item: ModelAndLevelDatail?) {
        helper?.apply {
            setText(R.id.tvText,item?.name)
            // A null item and isSelected false both fall to the grey colour; SchoolSortPop sets
            // isSelected and redraws.
            if(item?.isSelected==true){
                setTextColor(R.id.tvText,Color.parseColor("#ff8129"))
            }else{
                setTextColor(R.id.tvText,Color.parseColor("#777777"))
            }
        }
    }
}
