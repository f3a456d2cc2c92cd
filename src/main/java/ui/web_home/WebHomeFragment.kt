/*
 * Home tab that shows a fixed web page in a BWebView and lets pull-to-refresh reload it through
 * WebHomeRefreshListener. Page statistics are bracketed by StatService.onPageStart and onPageEnd
 * with the same page name. This happens both on resume and pause and on show and hide. The status
 * bar style is reapplied each time the page becomes visible.
 */
package ui.web_home

import android.view.View

import com.baidu.mobstat.StatService
import com.gyf.immersionbar.ImmersionBar
import com.briteria.main.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import unnamed.MainBaseFragment

import widget.web.BWebView

class WebHomeFragment : MainBaseFragment<WebHomeViewModel>() {
    /**
     * Public so WebHomeRefreshListener can reload the same address.
     */
    val url = "http://www.campus-jobs.example/home/app/"
    override fun getLayoutID(): Int {
        return R.layout.web_home_layout
    }

    override fun initViews(view: View) {
        this.view!!.findViewById<BWebView>(R.id.webView)
            .loadUrl(url)
    }

    override fun initData() {
        view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setOnRefreshListener(WebHomeRefreshListener(this))
    }

    override fun regObserver() {
    }

    override fun onResume() {
        super.onResume()
        setStatusBar()
        StatService.onPageStart(context, "首页")
    }

    override fun onPause() {
        super.onPause()
        StatService.onPageEnd(context, "首页")
    }

    /**
     * Hiding and showing a fragment does not trigger onPause or onResume, so the statistics and
     * bar style are driven from here as well.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden){
            setStatusBar()
            StatService.onPageStart(context, "首页")
        }else{
            StatService.onPageEnd(context, "首页")
        }
    }

    private fun setStatusBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor("#ffffff")
            ?.navigationBarDarkIcon(true)?.init()
    }
}
