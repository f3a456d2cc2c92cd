/*
 * Handles a click in the hot-news list by passing the clicked entry's URL to the adapter's
 * hotNewsJumpFun.
 */
package ui.news_centre

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import model.NewCentreInfo

/**
 * 热门新闻点击事件
 */
class HotNewsClickListener(private val info: NewCentreInfo,
                           private val holder: BaseViewHolder,
                           private val adapter: NewsCentreAdapter,
                           private val secondInfo: NewCentreInfo) : BaseQuickAdapter.OnItemClickListener {
    /**
     * The click position indexes info.hotNews; if hotNews or its url is null, an empty string is
     * passed, and an unset hotNewsJumpFun means no jump.
     */
    override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<Any, BaseViewHolder>?,
                             view: View?,
                             position: Int) {
        //跳转到热门新闻详情
        adapter.hotNewsJumpFun?.invoke(info.hotNews?.get(position)?.url ?: "")
    }
}
