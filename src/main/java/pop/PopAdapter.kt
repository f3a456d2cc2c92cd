/*
 * Binds each sort category to a text row, styling the selected one differently from the rest so
 * the list shows which category is active.
 */
package pop

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import model.PostSort

class PopAdapter(data: List<PostSort>) : BaseQuickAdapter<PostSort, BaseViewHolder>(R.layout.pop_post_sort_item, data) {
    override fun convert(helper: BaseViewHolder?, item: PostSort?) {
        helper?.let { holder ->
            val textView = holder.getView<TextView>(R.id.tvText)
            textView.text = item?.cateName ?: ""
            // Only an explicit true selects; a null item or a false flag falls to the unselected
            // text colour and background, so every reused row gets reset.
            if (item?.isSelected == true) {
                textView.setTextColor(Color.parseColor("#ff8129"))
                textView.setBackgroundResource(R.drawable.light_orange_radius_15_bg)
            } else {
                textView.setTextColor(Color.parseColor("#333333"))
                textView.setBackgroundResource(R.drawable.gray_radius_15_bg)
            }
        }
    }
}
