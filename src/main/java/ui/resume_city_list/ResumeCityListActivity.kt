/*
 * Screen that shows cities under title rows with a side index bar and reports the tapped city as
 * an event-bus event before closing. initViews reads the calling page code from the intent, has
 * the view model append the full data to `list`, and binds an adapter to the view model's LiveData
 * list. initData then wires the search box: typed text is passed to the view model's search
 * together with `list`, and clearing it copies `list` back into the shown list. The index bar and
 * the scroll listener both look up positions in `list`, so the bar is hidden while a search is
 * active.
 */
package ui.resume_city_list

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.briteria.main.R
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration
import contants.Constants
import eventbus.EventBusUtil
import kotlinx.android.synthetic.main.province_select_layout.*
import model.Event
import model.ResumeCityDetail
import model.SelectResumeCityItem
import unnamed.MainBaseActivity
import util.NoneDoubleClick
import util.extended.inflate
import util.obj.TextWatcherObj
import widget.TopLayoutManager

class ResumeCityListActivity : MainBaseActivity<ResumeCityListViewModel>(), NoneDoubleClick.NoneDoubleClickListener {


    override fun getLayoutID(): Int {
        return R.layout.province_select_layout
    }

    private var adapter: ResumeCityListAdapter? = null

    /**
     * Code of the calling page, read from the intent. It picks the data source and the event sent
     * on a tap, and the default 0 matches no event branch.
     */
    private var fromPage = 0

    /**
     * Created in initViews after the listeners that use it. They read this property only when they
     * run, so it must be set before any scroll or index tap.
     */
    var topLinearLayoutManager: TopLayoutManager? = null

    /**
     * 源列表数据
     */
    val list = arrayListOf<SelectResumeCityItem>()

    override fun onNoDoubleClick(v: View) {
        when (v.id) {
            R.id.ivBack -> {
                finish()
            }
            R.id.ivClear -> {
                // Clearing the text runs the watcher's empty branch, which restores the full list
                // and shows the side bar again.
                edSearch.setText("")
            }
        }
    }


    override fun initData() {
        val textWatcherObj = TextWatcherObj().apply {
            _onTextChanged { s, _, _, _ ->
                if (s.toString().isNotEmpty()) {
                    mViewModel.search(s.toString(), list)
                    sideBar.visibility = View.INVISIBLE
                } else {
                    // The shown list is refilled in place, so the list object the adapter holds
                    // stays the one on screen.
                    mViewModel.dataLiveData.setValueProperty {
                        it.clear()
                        it.addAll(list)
                        sideBar.visibility = View.VISIBLE
                    }
                }
            }
        }
        edSearch.addTextChangedListener(textWatcherObj)
    }

    override fun initViews() {
        setOnClickListener(this, ivBack, ivClear)
        intent?.let {
            fromPage = it.getIntExtra(Constants.Key.FROM_PAGE, 0)
        }

        // Pages 1 and 4 load through getNativeCityInfo and all others through getCityInfo. Either
        // callback only appends to the source list.
        when (fromPage) {
            1, 4 -> {
                mViewModel.getNativeCityInfo {
                    list.addAll(it)
                }
            }
            else -> {
                mViewModel.getCityInfo {
                    list.addAll(it)
                }
            }
        }

        //右边indexbar滚动
        val onScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Skipped while searching, when the bar is hidden. The first visible position is
                // looked up in `list`, not in the shown list.
                if (sideBar.visibility == View.VISIBLE && list.isNotEmpty()) {
                    sideBar.setSelectItem(
                        list[topLinearLayoutManager?.findFirstVisibleItemPosition()?: 0].title
                            ?: ""
                    )
                }
            }
        }

        sideBar.setOnSelectIndexItemListener { clickItem ->

            var selectTo = SelectResumeCityItem()

            // Probe shaped like a header row: type 0, the tapped title and no city. indexOf finds
            // it only if SelectResumeCityItem equality matches it against the real header row.
            selectTo.currType = 0

            selectTo.title = clickItem

            selectTo.city = null

            val currentPosition = list.indexOf(selectTo)

            val listSize = list.size

            if (currentPosition >= 0 && listSize >= currentPosition) {
                // Offset 0 puts the header row at the very top of the view.
                topLinearLayoutManager?.scrollToPositionWithOffset(currentPosition, 0)
            }

        }
        //右边indexbar滚动目标地点
        topLinearLayoutManager = TopLayoutManager(this)

        // The adapter is built only if the LiveData already holds a list, and it receives that
        // list object itself. Later changes must therefore mutate it in place, because regObserver
        // only calls notifyDataSetChanged.
        mViewModel.dataLiveData.value?.let { datas ->
            adapter = ResumeCityListAdapter(datas)
            recContent.layoutManager = topLinearLayoutManager
            // Pins rows of view type 0, which are the title rows, while scrolling.
            recContent.addItemDecoration(PinnedHeaderItemDecoration.Builder(0).create())
            recContent.addOnScrollListener(onScrollListener)

            adapter?.setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.llAzBg -> {
                        // Tapping a title row scrolls smoothly to it.
                        recContent.smoothScrollToPosition(position)
                    }
                    R.id.llContent -> {

                        val provinceItem = datas[position]
                        // A row without a city still sends an empty ResumeCityDetail, never null.
                        var cityDetail = provinceItem.city ?: ResumeCityDetail()
                        // 按来源页面发送对应事件
                        when (fromPage) {
                            1 -> {
                                EventBusUtil.sendEvent(
                                    Event(
                                        Constants.EventCode.NOW_LIVE_CITY,
                                        cityDetail
                                    )
                                )
                            }
                            2 -> {
                                EventBusUtil.sendEvent(
                                    Event(
                                        Constants.EventCode.EXPECT_WORK_CITY,
                                        cityDetail
                                    )
                                )
                            }
                            3 -> {
                                EventBusUtil.sendEvent(
                                    Event(Constants.EventCode.EMPLOYMENTT_SELECT_CITY, cityDetail)
                                )
                            }
                            4 -> {
                                EventBusUtil.sendEvent(
                                    Event(
                                        Constants.EventCode.CREATE_NOW_LIVE_CITY,
                                        cityDetail
                                    )
                                )
                            }
                            5 -> {
                                EventBusUtil.sendEvent(
                                    Event(Constants.EventCode.CREATE_EXPECT_WORK_CITY, cityDetail)
                                )//期望工作城市
                            }
                            6 -> {
                                EventBusUtil.sendEvent(
                                    Event(Constants.EventCode.POST_LIST_SELECT_CITY, cityDetail)
                                )
                            }
                            7 -> {
                                EventBusUtil.sendEvent(
                                    Event(Constants.EventCode.EMPLOYMENTT_SEARCH_SELECT_CITY, cityDetail)
                                )
                            }
                            8 -> {
                                EventBusUtil.sendEvent(
                                    Event(Constants.EventCode.COMPANY_LIST_SELECT_CITY, cityDetail)
                                )
                            }
                        }
                        // Closes the screen after every city tap, including page codes that have
                        // no event branch.
                        finish()
                    }
                }
            }
            adapter?.bindToRecyclerView(recContent)
        }

    }

    override fun regObserver() {
        // Every change redraws the whole list, and an empty result also installs the no-data view.
        mViewModel.dataLiveData.observe {
            adapter?.notifyDataSetChanged()
            if (it.isEmpty()) {
                setEmptyView()
            }
        }
    }


    private fun setEmptyView(){
        inflate(R.layout.common_no_data_view, null)?.let {
            val tvText: TextView = it.findViewById(R.id.tvText)
            val ivImage: ImageView =it.findViewById(R.id.ivImage)
            tvText.text= Constants.CommonStr.COMMON_NO_DATA
            ivImage.setImageResource(R.drawable.common_no_data)
            // Lets the empty view show even when header views are present.
            adapter?.setHeaderAndEmpty(true)
            adapter?.setEmptyView(it)
        }
    }


}
