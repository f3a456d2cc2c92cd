/*
 * Binds each NewsDetail to a news row, filling subject, description and date and loading its
 * picture via GlideUtils.loadRadiusImage; a null holder or item leaves the row as it was.
 */
package ui.news_list.detail

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import model.NewsDetail
import util.GlideUtils

class DetailAdapter(data: MutableList<NewsDetail>) :
    BaseQuickAdapter<NewsDetail, BaseViewHolder>(
        R.layout.search_result_item_type_news,
        data
    ) {
    override fun convert(helper: BaseViewHolder?, item: NewsDetail?) {
        helper?.let { holder ->
            item?.apply {
                // Makes llNews taps reach the adapter's item-child click listener, which the
                // fragment uses to open the news URL.
                holder.addOnClickListener(R.id.llNews)
                holder.setText(R.id.tvSubject, subject)
                holder.setText(R.id.tvDescription, descriptions)
                holder.setText(R.id.tvDateLine, date)
                GlideUtils.loadRadiusImage(mContext, picUrl, holder.getView(R.id.ivImage))
            }
        }
    }
}
