package ui.new_home

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import model.TopNews
import util.DateUtil
import util.GlideUtils

/**
 * Binds each TopNews in the list to one home_item_hot_news row, filling its views in convert.
 */
class HotNewsAdapter(list: List<TopNews>) :
    BaseQuickAdapter<TopNews, BaseViewHolder>(R.layout.home_item_hot_news, list) {

    override fun convert(helper: BaseViewHolder?, item: TopNews?) {
        // Nothing is bound when the holder is null.
        helper?.apply {
            setText(R.id.title, item?.subject)
            setText(R.id.tvDetail, item?.descriptions)
            // A null item or dateline falls back to 0L before DateUtil formats it.
            setText(R.id.tvDate, DateUtil.timeToDate(item?.dateline ?: 0L))
            GlideUtils.loadRadiusImage(mContext, item?.picUrl, getView(R.id.iv_cover))
        }
    }
}
