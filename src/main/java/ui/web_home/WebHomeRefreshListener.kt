/*
 * Pull-to-refresh handler that reloads the home fragment's web view from its url and ends the
 * refresh animation right after starting the load.
 */
package ui.web_home

import com.briteria.main.R
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import widget.web.BWebView

class WebHomeRefreshListener(private val fragment: WebHomeFragment) : OnRefreshListener {
    override fun onRefresh(it: RefreshLayout) {
        fragment.view!!.findViewById<BWebView>(R.id.webView).loadUrl(fragment.url)
        it.finishRefresh()
    }
}
