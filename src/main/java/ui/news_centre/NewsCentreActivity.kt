/*
 * Shows the news centre as one vertical list driven by NewsCentreViewModel.contentLivaData.
 * initViews requests the index data at once and again on each pull-to-refresh, passing
 * refreshComplete so the refresh indicator is closed afterwards. initData builds a
 * NewsCentreAdapter over the list the live data already holds and wires its child clicks and
 * callbacks. regObserver then only redraws that adapter and swaps in a no-data view when the value
 * is empty.
 */
package ui.news_centre

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briteria.main.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import contants.Constants
import ui.home_search.HomeSearchActivity
import ui.news_list.NewsListActivity
import ui.web.openWeb
import unnamed.MainBaseActivity
import util.ActionUtil
import util.NewsCentreItemDecoration
import util.NoneDoubleClick
import util.extended.inflate

class NewsCentreActivity: MainBaseActivity<NewsCentreViewModel>(),
    NoneDoubleClick.NoneDoubleClickListener {

    /**
     * Stays null until initData finds a list value, so regObserver and setEmptyView do nothing
     * before then.
     */
    internal var adapter : NewsCentreAdapter? = null

    /**
     * Receives clicks only from the back and search views registered in initViews, routed through
     * NoneDoubleClick.
     */
    override fun onNoDoubleClick(v: View) {
        when (v.id){
            R.id.ivBack ->{
                finish()
            }
            R.id.tvSearch ->{
                startActivity(Intent(this, HomeSearchActivity::class.java))
            }
        }
    }

    override fun initData() {
        // The adapter is built only when the live data already holds a list, which the view model
        // sets at construction.
        mViewModel.contentLivaData.value?.let {
            val adapter = NewsCentreAdapter(it)
            findViewById<RecyclerView>(R.id.rv_list).layoutManager = LinearLayoutManager(context).apply {
                orientation = RecyclerView.VERTICAL
            }
            findViewById<RecyclerView>(R.id.rv_list).addItemDecoration(NewsCentreItemDecoration())

            // tvMore belongs to section title rows and llNews to news rows, both registered with
            // addOnClickListener in NewsCentreAdapter.convert.
            adapter.setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.tvMore -> {
                        startActivity(Intent(this, NewsListActivity::class.java))
                    }
                    R.id.llNews -> {
                        // The adapter position indexes the live-data list directly; a missing news
                        // entry or url opens an empty string.
                        val url = mViewModel.contentLivaData.value?.get(position)?.news?.url ?: ""
                        openWeb(url)
                    }
                }
            }

            // Banner clicks go through ActionUtil.dealJumpUrl, which decides from jumpType how
            // jumpUrl is handled.
            adapter.hotNewsJumpFun = { h5Url: String -> openWeb(h5Url) }

            adapter.bannerItemClickFun = { jumpUrl, jumpType ->
                ActionUtil.dealJumpUrl(this, jumpUrl, jumpType)
            }
            // Binding attaches the adapter to rv_list, and the field keeps it for the observer and
            // the empty view.
            adapter.bindToRecyclerView(findViewById<RecyclerView>(R.id.rv_list))
            this.adapter = adapter
        }
    }

    override fun initViews() {
        setOnClickListener(this, findViewById(R.id.ivBack), findViewById<TextView>(R.id.tvSearch))

        // The same function reference is reused for refreshes so every completed request ends the
        // refresh state.
        mViewModel.getNewsIndexInfo(::refreshComplete)

        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            mViewModel.getNewsIndexInfo(::refreshComplete)
        }
    }

    internal fun refreshComplete() {
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
    }

    override fun getLayoutID(): Int = R.layout.news_centre_layout

    /**
     * The adapter is not given a new list here, so it redraws from the list it was constructed
     * with.
     */
    override fun regObserver() {
        observe(mViewModel.contentLivaData){
            adapter?.notifyDataSetChanged()

            // When isEmpty() is true, the adapter's empty view is replaced on every such update.
            if (isEmpty()) {
                setEmptyView()
            }
        }
    }

    internal fun setEmptyView() {
        // Inflates without a parent, fills the shared no-data text and image, then hands the view
        // to the adapter.
        inflate(this, R.layout.common_no_data_view, null)?.let {
            val tvText = it.findViewById<TextView>(R.id.tvText)
            val tvImage = it.findViewById<ImageView>(R.id.ivImage)
            tvText.text = Constants.CommonStr.COMMON_NO_DATA
            tvImage.setImageResource(R.drawable.common_no_data)

            adapter?.emptyView = it
        }
    }

}
