/*
 * Handles taps on the llContent child of a banner list row by sending the jump url and jump type
 * of that row's BannerBean to the fragment's dealJumpPage.
 */
package ui.circle_home

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.briteria.main.R
import model.BannerBean

internal class BannerChildClickListener(
    private val list: List<BannerBean>,
    private val fragment: CircleHomeFragment
) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View,
        position: Int
    ) {
        if (view.id == R.id.llContent) {
            // A null url becomes an empty string and a null type becomes 0. The position indexes
            // the list passed in at construction.
            fragment.dealJumpPage(list[position].jumpUrl ?: "", list[position].jumpType ?: 0)
        }
    }

}
