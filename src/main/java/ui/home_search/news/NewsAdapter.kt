/*
 * Binds each NewsDetail into a news search row, showing its subject, description and date and
 * loading its picture through GlideUtils.loadRadiusImage.
 */
package ui.home_search.news

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import model.NewsDetail
import util.GlideUtils

class NewsAdapter(data: List<NewsDetail>) :
        BaseQuickAdapter<NewsDetail, BaseViewHolder>(R.layout.search_result_item_type_news, data) {

    override fun convert(helper: BaseViewHolder?, item: NewsDetail?) {
        // If the holder or the item is null, the row is left unbound.
        val holder = helper ?: return
        val detail = item ?: return
        // Makes llNews a child click target, so taps reach the fragment's
        // setOnItemChildClickListener instead of a whole-item click listener.
        holder.addOnClickListener(R.id.llNews)
        holder.setText(R.id.tvSubject, detail.subject)
        holder.setText(R.id.tvDescription, detail.descriptions)
        holder.setText(R.id.tvDateLine, detail.date)
        val picUrl = detail.picUrl
        val imageView = holder.getView<ImageView>(R.id.ivImage)
        GlideUtils.loadRadiusImage(mContext, picUrl, imageView)
    }
}
