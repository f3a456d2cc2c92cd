/*
 * Sends a tap on one banner to the fragment's page-jump handling.
 */
package ui.new_home

import android.view.View
import model.BannerBean

/**
 * banner点击事件
 */
class BannerClickListener(
    private val fragment: NewHomeFragment,
    private val banner: BannerBean
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val url = banner.jumpUrl ?: ""
        // A missing url becomes an empty string and a missing type becomes 0 before the fragment
        // sees them.
        val type = banner.jumpType ?: 0

        fragment.dealJumpPage(url, type)
    }
}
