/*
 * Shows a pull-to-refresh, paged list of circle topics and closes once a topic is picked. The view
 * model's list backs the adapter. A change to pageLiveData starts a fetch whose callbacks settle
 * the load-more footer and the refresh state. A change to dataLiveData redraws the list. Tapping a
 * row broadcasts SELECTED_CIRCLE_TOPIC over the event bus, and when that event arrives in
 * receiveEvent the activity finishes.
 */
package ui.circle_topic

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.briteria.main.R

import contants.Constants

import eventbus.EventBusUtil

import kotlinx.android.synthetic.main.circle_topic_list.*

import model.Event

import ui.mock_examination.CircleTopicViewModel
import ui.topic_search.TopicSearchActivity

import unnamed.MainBaseActivity

import util.NoneDoubleClick
import util.extended.inflate
import util.toast

class CircleTopicActivity: MainBaseActivity<CircleTopicViewModel>(), NoneDoubleClick.NoneDoubleClickListener {

    private var adapter: CircleTopicAdapter? = null

    override fun getLayoutID(): Int = R.layout.circle_topic_list

    override fun onNoDoubleClick(v: View) {
        when (v.id) {
            R.id.tvSearch -> {
                //去搜索话题
                startActivity(Intent(this, TopicSearchActivity::class.java))
            }
        }
    }

    /**
     * The adapter is built only if dataLiveData already holds a list here. It gets that list
     * object itself, so later changes made in place show up after notifyDataSetChanged.
     */
    override fun initData() {
        mViewModel.dataLiveData.value?.let {
            adapter = CircleTopicAdapter(it).apply {
                rv_list.layoutManager = LinearLayoutManager(context).apply {
                    orientation = LinearLayoutManager.VERTICAL
                }
                onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { _, view, position ->
                    when(view.id) {
                        R.id.itemLayout -> {
                            // The tapped topic goes out as the event payload. Whoever opened this
                            // screen can read the choice from it.
                            it[position].let {
                                EventBusUtil.sendEvent(Event(Constants.EventCode.SELECTED_CIRCLE_TOPIC, it))
                            }
                        }
                    }
                }
                bindToRecyclerView(rv_list)
                setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
                    override fun onLoadMoreRequested() {
                        mViewModel.loadData()
                    }
                }, rv_list)
            }

        }
    }

    override fun initViews() {
        setOnClickListener(this, tvSearch)
        refreshLayout.setOnRefreshListener {
            mViewModel.refresh()
        }
    }

    override fun regObserver() {
        // A change to the page value is what fires a fetch. loadData and refresh only act through
        // the view model.
        observe(mViewModel.pageLiveData) {
            mViewModel.getCircleTopicListInfo(::loadDataSuccess, ::loadDataFail, ::refreshComplete)
        }
        observe(mViewModel.dataLiveData) {
            adapter?.notifyDataSetChanged()
            // isEmpty is called on the list this observer receives.
            if (isEmpty()) {
                setEmptyView()
            }
        }
    }

    fun setEmptyView() {
        // inflate may return null, and then no empty view is set.
        inflate(this, R.layout.common_no_data_view, null)?.let {
            llbg.setBackgroundColor(Color.WHITE)
            val textView = it.findViewById<TextView>(R.id.tvText)
            val imageView = it.findViewById<ImageView>(R.id.ivImage)
            textView.text = Constants.CommonStr.COMMON_NO_DATA
            imageView.setImageResource(R.drawable.common_no_data)
            // Lets the empty view show together with any header.
            adapter?.setHeaderAndEmpty(true)
            adapter?.setEmptyView(it)
        }
    }
    fun loadDataSuccess(isComplete: Boolean) {
        if (isComplete) {
            // loadMoreEnd(true) hides the footer. For example, with 12 items in total the footer
            // is hidden, and with 30 the "no more" footer stays shown.
            adapter?.loadMoreEnd((mViewModel.dataLiveData.value?.size ?: 0) < 15)
        } else {
            adapter?.loadMoreComplete()
        }
    }

    fun loadDataFail(error: String) {
        adapter?.loadMoreFail()
        toast(error)
    }

    fun refreshComplete() {
        // finishRefresh runs only when a pull-to-refresh is in progress, since load-more fetches
        // end here too.
        if (refreshLayout.isRefreshing) {
            refreshLayout.finishRefresh()
        }
    }

    override fun isUseEventBus(): Boolean = true

    /**
     * This activity uses the event bus, so the topic event it sent itself also reaches this method
     * and closes the screen.
     */
    override fun receiveEvent(event: Event<*>) {
        super.receiveEvent(event)
        when(event.code) {
            Constants.EventCode.SELECTED_CIRCLE_TOPIC -> {
                finish()
            }
        }
    }
}
