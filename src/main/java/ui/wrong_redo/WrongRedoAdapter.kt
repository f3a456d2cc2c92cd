/*
 * Binds each paper row's title and question count for the wrong-redo list.
 */
package ui.wrong_redo

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import model.PaperDetail

class WrongRedoAdapter(data: List<PaperDetail>) :
    BaseQuickAdapter<PaperDetail, BaseViewHolder>(R.layout.wrong_redo_item, data) {
    override fun convert(helper: BaseViewHolder?, item: PaperDetail?) {
        if (helper == null) return
        item?.apply {
            helper.apply {
                // Registering the row as a child click target is what makes the activity's
                // OnItemChildClickListener fire for it.
                addOnClickListener(R.id.itemLayout)
                this.setText(R.id.tvTitle, paperName)
                // The count is shown with the 题 suffix; a null item leaves the row unbound.
                this.setText(R.id.tvCount, "${questionCount}题")
            }
        }
    }
}
