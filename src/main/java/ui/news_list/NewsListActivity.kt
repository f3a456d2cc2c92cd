/*
 * Screen that shows news categories as tabs over swipeable pages. initData asks the view model for
 * the categories, and CateTabsBinder fills cateList and builds the tabs when they arrive. Back and
 * search taps go through the no-double-click listener.
 */
package ui.news_list

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.briteria.main.R
import model.NewsCate
import ui.home_search.HomeSearchActivity
import unnamed.MainBaseActivity
import util.NoneDoubleClick

/**
 * 资讯列表页面
 */
class NewsListActivity : MainBaseActivity<NewsListViewModel>(), NoneDoubleClick.NoneDoubleClickListener {
    /**
     * Filled by CateTabsBinder; its order matches the order of tabs and pages.
     */
    var cateList = mutableListOf<NewsCate>()

    override fun onNoDoubleClick(v: View) {
        when (v.id) {

            R.id.ivBack -> finish()

            R.id.tvSearch -> startActivity(Intent(this@NewsListActivity, HomeSearchActivity::class.java))
        }
    }

    override fun getLayoutID() = R.layout.news_list_layout

    override fun regObserver() {
    }

    override fun initViews() {
        setOnClickListener(this, findViewById<ImageView>(R.id.ivBack), findViewById<TextView>(R.id.tvSearch))
    }

    override fun initData() {
        initViewPager()
    }


    /**
     * 初始化viewPager
     */
    private fun initViewPager() {
        // The binder holds this activity to reach its views and cateList.
        mViewModel.getNewsList(CateTabsBinder(this@NewsListActivity))
    }
}
