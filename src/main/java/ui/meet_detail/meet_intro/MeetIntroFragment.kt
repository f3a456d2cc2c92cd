/*
 * Shows an introduction as HTML in a WebView. A fixed head that caps image width at 100% and
 * zeroes body margins is joined to the caller-supplied h5Text, so h5Text must be assigned before
 * initViews runs.
 */
package ui.meet_detail.meet_intro

import android.view.View
import android.webkit.WebSettings

import com.briteria.main.R

import kotlinx.android.synthetic.main.meet_intro_layout.*

import unnamed.MainBaseFragment

class MeetIntroFragment : MainBaseFragment<MeetIntroViewModel>() {

    private val fixedText = "<head><style>img{max-width:100% !important;}</style></head><body style='margin:0;padding:0'></body>"

    var h5Text = ""


    override fun getLayoutID() = R.layout.meet_intro_layout

    override fun regObserver() {
    }

    override fun initViews(view: View) {
        // The HTML in h5Text goes after the fixed markup, so its images inherit the max-width
        // rule.
        val text = fixedText + h5Text
        val webSet: WebSettings = webview.settings
        // Single-column layout, with horizontal scrollbars off, keeps wide content from scrolling
        // sideways.
        webSet.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        webview.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        webview.isHorizontalScrollBarEnabled = false
        webSet.javaScriptEnabled = true
        webview.loadData(text, "text/html", "UTF-8")
    }

    override fun initData() {

    }
}
