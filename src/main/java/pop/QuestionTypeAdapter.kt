/*
 * Binds each QuestionType row: its typeName as text and one of two icons chosen by isSelected.
 */
package pop

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import model.QuestionType

class QuestionTypeAdapter(data: MutableList<QuestionType>) :
    BaseQuickAdapter<QuestionType, BaseViewHolder>(R.layout.question_type_sort_item, data) {

    override fun convert(helper: BaseViewHolder?, item: QuestionType?) {
        helper?.apply {
            setText(R.id.tvText,item?.typeName)
            // A null item and isSelected false both get the default icon; the pop's click handler
            // sets isSelected and then redraws.
            if(item?.isSelected==true){
                setImageResource(R.id.ivIcon,R.drawable.icon_ti_selected)
            }else{
                setImageResource(R.id.ivIcon,R.drawable.icon_ti_default)
            }
        }
    }
}
