/*
 * Opens a news item's url through the fragment's openWeb, passing an empty string when the url is
 * missing.
 */
package ui.new_home

import android.view.View
import model.TopNews
import ui.web.openWeb

/**
 * 要闻点击事件
 */
class TopNewsClickListener(
    private val fragment: NewHomeFragment,
    private val news: TopNews
) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.openWeb(news.url ?: "")
    }
}
