/*
 * Routes taps on views inside a home list item by view id, and uses the tapped position to index
 * the items list.
 */
package ui.home

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import contants.Constants
import model.HomeListInfo
import ui.home_more.HomeMoreActivity
import ui.web.openWeb

/**
 * 首页 item 内部点击监听器。
 *
 * 统一处理小图标、卡片内容和“更多”入口的点击。
 */
internal class HomeItemChildClickListener(
    private val items: List<HomeListInfo>,
    private val fragment: HomeFragment,
) : BaseQuickAdapter.OnItemChildClickListener {
    /**
     * The position must be a valid index into items.
     */
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<Any, BaseViewHolder>?,
        view: View,
        position: Int
    ) {
        // Any other view id is ignored.
        when (view.id) {
            // The minor icon jumps through dealJumpPage, and missing jump data becomes an empty
            // URL and type 0.
            R.id.minorIconLayout -> {
                fragment.dealJumpPage(
                    items[position].minorIcon?.jumpUrl ?: "",
                    items[position].minorIcon?.jumpType ?: 0
                )
            }

            // Both the content card and the school detail area open the item's h5Url in a web
            // page, or an empty URL when it is absent.
            R.id.rlContent, R.id.schoolDetailLayout -> {
                fragment.openWeb(items[position].detailBean?.h5Url ?: "")
            }

            // The more entry opens HomeMoreActivity with the item's title under
            // SELECTED_COURSE_NAME.
            R.id.flMore -> {
                val intent = Intent(fragment.context, HomeMoreActivity::class.java)
                intent.putExtra(Constants.Key.SELECTED_COURSE_NAME, items[position].title)
                fragment.startActivity(intent)
            }
        }
    }
}
