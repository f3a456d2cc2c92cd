/*
 * Binds each NewsDetail to one hot-news card, setting the subject, description and date texts and
 * loading picUrl into iv_cover through GlideUtils.loadRadiusImage.
 */
package ui.news_centre

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import model.NewsDetail
import util.GlideUtils

class HotNewsAdapter(list: List<NewsDetail>) :
    BaseQuickAdapter<NewsDetail, BaseViewHolder>(R.layout.home_item_hot_news, list) {

    override fun convert(helper: BaseViewHolder?, item: NewsDetail?) {
        // A null holder skips binding entirely, while a null item still binds and passes null to
        // every setText and to the image loader.
        helper?.apply {
            setText(R.id.title, item?.subject)
            setText(R.id.tvDetail, item?.descriptions)
            setText(R.id.tvDate, item?.date)

            val url = item?.picUrl
            GlideUtils.loadRadiusImage(mContext,
                url,
                getView(R.id.iv_cover))
        }
    }

}
