/*
 * Each click hands the news item's url to openWeb with the fragment, and a missing url becomes an
 * empty string.
 */
package ui.new_home2_3

import android.view.View
import android.widget.LinearLayout
import model.NewsDetail
import ui.web.openWeb

class NewsLinkClickListener(
    private val fragment: NewHomeFragment2_3,
    private val detail: NewsDetail,
    private val layout: LinearLayout
) : View.OnClickListener {

    override fun onClick(it: View) {
        openWeb(fragment, detail.url ?: "")
    }
}
