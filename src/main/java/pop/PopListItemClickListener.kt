/*
 * Passes the tapped item to the optional callback, then closes the popup.
 */
package pop

import model.PopItem
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class PopListItemClickListener<T : PopItem>(
    private val pop: PopList<T>,
    private val callback: ((T) -> Unit)?,
    private val items: List<T>
) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View?, position: Int) {
        // The index goes into the list given at construction, not the adapter's data, so both need
        // the same order and size.
        callback?.invoke(items[position])
        pop.dismiss()
    }
}
