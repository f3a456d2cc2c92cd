/*
 * Binds PopItem titles into list rows, toggling a divider by whether the row holds the last item.
 */
package pop

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import model.PopItem

class PopListAdapter<T : PopItem>(data: List<T>) :
        BaseQuickAdapter<T, BaseViewHolder>(R.layout.pop_list_item, data) {

    override fun convert(helper: BaseViewHolder, item: T) {
        helper.setText(R.id.tvContent, item.title)
        // Uses equals, so any item equal to the last one gets the last-row treatment.
        helper.setGone(R.id.line, item != mData.last())
    }
}
