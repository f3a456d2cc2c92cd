/*
 * Search screen for circle topics. Pressing Enter stores the trimmed text as the keyword, and the
 * keyword observer calls refresh. Each page change fetches topics, and each data change redraws
 * the list through CircleTopicAdapter. Tapping an item sends the chosen topic over the event bus
 * and closes the screen.
 */
package ui.topic_search

import android.graphics.Color
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.briteria.main.R

import contants.Constants

import eventbus.EventBusUtil

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.topic_search_layout.*

import model.Event

import rx.rxDelay

import ui.circle_topic.CircleTopicAdapter
import ui.mock_examination.TopicSearchViewModel

import unnamed.MainBaseActivity

import util.NoneDoubleClick
import util.toast
import util.extended.hideKeyBoard
import util.extended.inflate
import util.extended.openKeyBoard
import util.obj.TextWatcherObj

/**
 * Description:搜索页面
 *
 */
class TopicSearchActivity : MainBaseActivity<TopicSearchViewModel>() , NoneDoubleClick.NoneDoubleClickListener{

    /**
     * Stays null if initData finds no list, so every use goes through a safe call.
     */
    private var adapter: CircleTopicAdapter? = null

    override fun getLayoutID(): Int = R.layout.topic_search_layout



    override fun initData() {
        // If the view model holds no list yet, no adapter is built and results are never shown.
        val list = mViewModel.dataLiveData.value?:return
        adapter = CircleTopicAdapter(list).apply {
            rv_list.layoutManager = LinearLayoutManager(context).apply {
                orientation = RecyclerView.VERTICAL
            }
            setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.itemLayout -> {
                        // Sends the clicked topic from the same list object the adapter was given.
                        EventBusUtil.sendEvent(Event(Constants.EventCode.SELECTED_CIRCLE_TOPIC,list[position]))
                        finish()
                    }
                }
            }
            bindToRecyclerView(rv_list)
            // Reaching the end of the list calls loadData on the view model.
            setOnLoadMoreListener({
                mViewModel.loadData()
            }, rv_list)
        }

    }

    override fun initViews() {
        setOnClickListener(this,ivClear,tvCancel)
        refreshLayout.setOnRefreshListener {
            mViewModel.refresh()
        }
        edSearch.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                // Only ACTION_DOWN sets the keyword, so one Enter press updates it once rather
                // than on both down and up. Returning false lets the edit text handle the key too.
                if (event.action == KeyEvent.ACTION_DOWN) {
                    //按下回车键

                    mViewModel.keyWordsLiveData.setValue {
                        edSearch.text.toString().trim() }
                    edSearch.hideKeyBoard()
                }
            }
            false
        }
        edSearch.addTextChangedListener(TextWatcherObj().apply {
            _onTextChanged{s, _, _, _ ->
                if(s != null && s.isNotEmpty()){
                    ivClear.visibility = View.VISIBLE
                }else{
                    ivClear.visibility = View.GONE
                }
            }
        })
        // Focus and keyboard are requested 100 ms after setup rather than immediately.
        rxDelay(100L, TimeUnit.MILLISECONDS) {
            edSearch.requestFocus()
            edSearch.openKeyBoard()
        }
    }

    override fun regObserver() {
        observe(mViewModel.pageLiveData){
            // The callbacks passed here settle both load-more and pull-to-refresh for every fetch.
            mViewModel.getCircleTopicListInfo(::loadDataSuccess,::loadDataFail,::refreshComplete)
        }
        observe(mViewModel.dataLiveData){
            adapter?.notifyDataSetChanged()
            // The no-result view is set only when isEmpty() is true and a non-empty keyword was
            // entered.
            if (isEmpty() && (mViewModel.keyWordsLiveData.value?.isNotEmpty() == true)) {
                setEmptyView()
            }
        }
        observe(mViewModel.keyWordsLiveData){
            mViewModel.refresh()
        }
    }

    private fun setEmptyView(){
        inflate(R.layout.common_no_data_view, null)?.run {
            llbg.setBackgroundColor(Color.WHITE)
            val tvText = findViewById<TextView>(R.id.tvText)
            val ivImage = findViewById<ImageView>(R.id.ivImage)
            tvText.text = Constants.CommonStr.NO_SEARCH_DATA
            ivImage.setImageResource(R.drawable.no_search_data)
            adapter?.setHeaderAndEmpty(true)
            adapter?.setEmptyView(this)
        }
    }
    private fun loadDataSuccess(isComplete: Boolean){
        if (isComplete) {
            // The value is true when fewer than 15 items are loaded in total, with a null list
            // counted as 0. For example, 12 items gives true and 30 gives false.
            adapter?.loadMoreEnd(mViewModel.dataLiveData.value?.size ?: 0 < 15)
        } else {
            adapter?.loadMoreComplete()
        }
    }
    private fun loadDataFail(error:String){
        adapter?.loadMoreFail()
        toast(error)
    }

    private fun refreshComplete(){
        // This callback runs after every fetch, including load-more pages, so it finishes refresh
        // only while one is running.
        if (refreshLayout.isRefreshing){
            refreshLayout.finishRefresh()
        }
    }

    override fun onNoDoubleClick(v: View) {
        when(v.id){
            // Clearing the text also hides the clear icon, through the text watcher set in
            // initViews.
            R.id.ivClear -> edSearch.setText("")
            R.id.tvCancel -> finish()
        }
    }
}
