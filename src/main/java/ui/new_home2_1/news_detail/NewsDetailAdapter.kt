/*
 * Binds news entries into a list with two row layouts, small and big, chosen by the item type each
 * entry reports. Both layouts get the same subject, date and picture views, and each registers a
 * child click on its own row container, which the fragment turns into opening that entry's url.
 */
package ui.new_home2_1.news_detail

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import model.NewsDetail
import util.GlideUtils

class NewsDetailAdapter(list: MutableList<NewsDetail>) :
    BaseMultiItemQuickAdapter<NewsDetail, BaseViewHolder>(list) {

    init {
        // 0: small news item, 1: big news item
        addItemType(0, R.layout.home_news_small_type)
        addItemType(1, R.layout.home_news_big_type)
    }

    override fun convert(helper: BaseViewHolder?, item: NewsDetail?) {
        // A null holder or item leaves the row unbound.
        helper ?: return
        item ?: return
        // Any other type value binds nothing, and both layouts must use the same view ids.
        when (item.getItemType()) {
            0 -> {
                helper.addOnClickListener(R.id.llSmallNews)
                helper.setText(R.id.tvSubject, item.subject)
                helper.setText(R.id.tvDateLine, item.date)
                GlideUtils.loadRadiusImage(mContext, item.picUrl, helper.getView(R.id.ivImage))
            }
            1 -> {
                helper.addOnClickListener(R.id.llBigNews)
                helper.setText(R.id.tvSubject, item.subject)
                helper.setText(R.id.tvDateLine, item.date)
                GlideUtils.loadRadiusImage(mContext, item.picUrl, helper.getView(R.id.ivImage))
            }
        }
    }

}
