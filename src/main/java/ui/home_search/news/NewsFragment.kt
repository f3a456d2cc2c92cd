/*
 * Shows paged news search results for a keyword that arrives as a sticky event. The event stores
 * the keyword and resets pageLiveData to 1. The page observer then calls searchNews, which fills
 * contentLivaData. The content observer refreshes the adapter. Scrolling to the end calls
 * loadData, which raises the page and runs the next search. The success and failure callbacks set
 * the adapter's load-more state.
 */
package ui.home_search.news

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briteria.main.R
import contants.Constants
import kotlinx.android.synthetic.main.home_search_result_layout.*
import model.Event
import ui.web.openWeb
import unnamed.MainBaseFragment
import util.extended.inflate
import util.toast

class NewsFragment : MainBaseFragment<NewsViewModel>() {

    private var adapter: NewsAdapter? = null

    private var keyWord = ""

    override fun initViews(view: View) {

    }

    override fun getLayoutID(): Int {
        return R.layout.home_search_result_layout
    }

    override fun initData() {
        // The adapter is handed the list instance contentLivaData holds at this moment, so later
        // results only appear if they land in that same list. If no value exists yet, no adapter
        // is made and every later adapter?. call does nothing.
        val dataList = mViewModel.contentLivaData.value ?: return
        val adapter = NewsAdapter(dataList)
        rv_list.layoutManager = LinearLayoutManager(context).apply { orientation = RecyclerView.VERTICAL }
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.llNews -> {
                    // The URL is read from the adapter's list by the clicked position, and a
                    // missing URL opens as an empty string.
                    val url = dataList[position]?.url ?: ""
                    openWeb(this, url)
                }
            }
        }
        adapter.bindToRecyclerView(rv_list)
        // Load-more only raises the page. The actual request happens in the pageLiveData observer.
        adapter.setOnLoadMoreListener({
            mViewModel.loadData()
        }, rv_list)
        this.adapter = adapter
    }

    override fun isUseEventBus(): Boolean {
        return true
    }

    override fun receiveStickyEvent(event: Event<*>) {
        super.receiveStickyEvent(event)

        if (event.code == Constants.EventCode.HOME_SEARCH_KEYWORD_CHANGE) {
            keyWord = event.data as String
            // An empty keyword leaves the page untouched, so no search is started.
            if (keyWord.isNotEmpty()) {
                // restart the search from the first page
                mViewModel.pageLiveData.setValue { 1 }
            }
        }
    }

    override fun regObserver() {
        // Runs on every page change, whether the reset to 1 or a load-more increment, and searches
        // only when a keyword is set.
        observe(mViewModel.pageLiveData) {
            if (keyWord.isNotEmpty()) {
                mViewModel.searchNews(keyWord, ::loadDataSuccess, ::loadDataFail)
            }
        }

        observe(mViewModel.contentLivaData) {
            adapter?.notifyDataSetChanged()
            if (isEmpty()) {
                setEmptyView()
            }
        }
    }

    /**
     * isComplete is true when the loaded count matches the server total. loadMoreEnd then stops
     * further paging, and loadMoreComplete allows the next page.
     */
    private fun loadDataSuccess(isComplete: Boolean) {
        if (isComplete) {
            adapter?.loadMoreEnd()
        } else {
            adapter?.loadMoreComplete()
        }
    }

    private fun loadDataFail(error: String) {
        // Puts the adapter's load-more footer into its failed state and shows the error text.
        adapter?.loadMoreFail()
        toast(error)
    }

    private fun setEmptyView() {
        // Gives up quietly if the fragment has no context or the layout fails to inflate.
        val view = inflate(context ?: return, R.layout.common_no_data_view, null) ?: return
        val tvText = view.findViewById<TextView>(R.id.tvText)
        val ivImage = view.findViewById<ImageView>(R.id.ivImage)
        tvText.text = Constants.CommonStr.NO_SEARCH_DATA
        ivImage.setImageResource(R.drawable.no_search_data)
        this.adapter?.emptyView = view
    }

}
