/*
 * Makes the tapped QuestionType the only selected entry of mList and redraws through the adapter
 * that raised the click. It then hands that entry to the callback and closes the popup.
 */
package pop

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import model.QuestionType

class QuestionTypePopItemClickListener(private val questionTypePop: QuestionTypePop,
                                       private val callback: ((Any) -> Unit)?) :
        BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, v: View, position: Int) {
        questionTypePop.let {
            for (element in it.mList) {
                (element as QuestionType).isSelected = false
            }
            (it.mList[position] as QuestionType).isSelected = true
            adapter.notifyDataSetChanged()
            // The callback runs before dismiss and receives the item from mList itself.
            callback?.invoke(it.mList[position])
            it.dismiss()
        }
    }
}
