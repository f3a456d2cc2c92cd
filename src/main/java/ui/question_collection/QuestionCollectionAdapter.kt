/*
 * Binds each collection item to question_collection_item by showing its stem in tvText and
 * registering llContent as a clickable child, so that taps reach the onItemChildClickListener.
 */
package ui.question_collection

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R

import model.QuestionCollectionDetail

class QuestionCollectionAdapter(data: MutableList<QuestionCollectionDetail>) :
    BaseQuickAdapter<QuestionCollectionDetail, BaseViewHolder>(R.layout.question_collection_item,data){
    override fun convert(helper: BaseViewHolder?, item: QuestionCollectionDetail?) {
        helper?.apply {
            item?.apply {
                addOnClickListener(R.id.llContent)
                setText(R.id.tvText,stem)
            }
        }
    }
}
