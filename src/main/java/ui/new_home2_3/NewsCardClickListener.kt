/*
 * On click, opens the news item's url through openWeb with the fragment; a null url is passed as
 * an empty string.
 */
package ui.new_home2_3

import android.view.View
import android.widget.LinearLayout
import model.NewsDetail
import ui.web.openWeb

class NewsCardClickListener(
    private val fragment: NewHomeFragment2_3,
    private val detail: NewsDetail,
    private val layout: LinearLayout
) : View.OnClickListener {

    override fun onClick(v: View) {
        openWeb(fragment, detail.url ?: "")
    }
}
