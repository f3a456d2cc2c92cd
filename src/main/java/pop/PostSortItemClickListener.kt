/*
 * On a tap, makes the tapped PostSort the only selected entry and redraws the list. It then passes
 * the matching entry of list to the callback and closes the popup.
 */
package pop

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import model.PostSort

class PostSortItemClickListener(private val postSortPop: PostSortPop, private val adapter: PopAdapter,
                                private val callback: ((Any) -> Unit)?,
                                private val list: List<Any>) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, v: View, position: Int) {
        postSortPop.let {
            for (element in it.mList) {
                // Every mList element is cast to PostSort, and any other type throws.
                val data = element as PostSort
                data.isSelected = false
            }
            (it.mList[position] as PostSort).isSelected = true
            this.adapter.notifyDataSetChanged()
            // The callback gets list[position], not mList[position], so both lists must line up by
            // index.
            callback?.invoke(list[position])
            it.dismiss()
        }
    }
}
