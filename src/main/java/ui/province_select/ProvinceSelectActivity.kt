/*
 * Shows a searchable province list grouped under letter titles, and reports the chosen province on
 * the event bus before closing. The view model fetches the rows once and appends them to the
 * shared list the adapter displays. The callback also copies them into the local `list`, which
 * keeps the full set. Typing filters the shared list and hides the side bar, while clearing the
 * text copies the full set back.
 */
package ui.province_select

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
import model.ProvinceDetail
import model.SelectProvinceItem
import unnamed.MainBaseActivity
import util.NoneDoubleClick
import util.extended.inflate
import util.obj.TextWatcherObj
import widget.SideBar
import widget.TopLayoutManager

class ProvinceSelectActivity : MainBaseActivity<ProvinceSelectViewModel>() ,NoneDoubleClick.NoneDoubleClickListener{
    override fun onNoDoubleClick(v: View) {
        when (v.id) {
            R.id.ivBack -> {
                finish()
            }
            R.id.ivClear -> {
                // Emptying the text fires the watcher below, which restores the full list and the
                // side bar.
                edSearch.setText("")
            }
        }
    }

    override fun getLayoutID(): Int =R.layout.province_select_layout

    override fun regObserver() {
        // The adapter holds the same list object that the view model edits in place, so refreshing
        // it is enough.
        observe(mViewModel.dataLiveData) {
            adapter?.notifyDataSetChanged()
            if (isEmpty()) {
                setEmptyView()
            }
        }
    }

    override fun initData() {
        val textWatcher = TextWatcherObj()
        textWatcher._onTextChanged { s, _, _, _ ->
            if (s.toString().isNotEmpty()) {
                // Filtering starts from the full local list, not from the shown one, so each
                // keystroke searches every province.
                mViewModel.search(s.toString(), list)
                sideBar.visibility = View.INVISIBLE
            } else {
                // The list is refilled in place rather than replaced, so the adapter keeps showing
                // the same object.
                mViewModel.dataLiveData.setValueProperty {
                    it.clear()
                    it.addAll(list)
                    sideBar.visibility = View.VISIBLE
                }
            }
        }
        edSearch.addTextChangedListener(textWatcher)
    }

    private var adapter: ProvinceSelectAdapter?=null
    var topLinearLayoutManager: TopLayoutManager? = null
    override fun initViews() {
        setOnClickListener(this,ivBack,ivClear)
        // The callback runs only after the request succeeds, by which point the view model has
        // already appended the same rows to the shown list.
        mViewModel.getProvinceInfo {
            list.addAll(it)
        }
        val onScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // While searching, screen positions no longer match the local list, so syncing is
                // skipped.
                if (sideBar.visibility != View.VISIBLE || list.isEmpty()) return
                sideBar.setSelectItem(list[topLinearLayoutManager?.findFirstVisibleItemPosition() ?: 0].title ?: "")
            }
        }
        sideBar.setOnSelectIndexItemListener {
            // `indexOf` matches by `SelectProvinceItem` equality against this title row for the
            // tapped letter. A miss gives -1, and nothing scrolls.
            val item = SelectProvinceItem().apply {
                currType = 0
                title = it
                province = null
            }
            val index = list.indexOf(item)
            val count: Int = list.size
            if (index < 0 || index > count) {
                return@setOnSelectIndexItemListener
            }
            topLinearLayoutManager?.scrollToPositionWithOffset(index, 0)
        }
        topLinearLayoutManager = TopLayoutManager(this)
        val datas = mViewModel.dataLiveData.value ?: return
        adapter = ProvinceSelectAdapter(datas)
        recContent.layoutManager = topLinearLayoutManager
        // Rows of item type 0, the letter titles, stay pinned at the top while scrolling.
        recContent.addItemDecoration(PinnedHeaderItemDecoration.Builder(0).create())
        recContent.addOnScrollListener(onScrollListener)
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.llAzBg -> { //标题栏
                    recContent.smoothScrollToPosition(position)
                }
                R.id.llContent -> {
                    // A row without a province still sends the event, carrying an empty
                    // `ProvinceDetail`.
                    val pro = datas[position].province ?: ProvinceDetail()
                    EventBusUtil.sendEvent(Event(Constants.EventCode.HOME_PROVINCE_CHANGED, pro))
                    finish()
                }
            }

        }
        adapter?.bindToRecyclerView(recContent)
    }

    private fun setEmptyView() {
        // If inflation yields null, no empty view is set.
        val emptyView: View = inflate(this@ProvinceSelectActivity, R.layout.common_no_data_view, null)?.apply {
            val textView = findViewById<TextView>(R.id.tvText)
            val img = findViewById<ImageView>(R.id.ivImage)
            textView.text = Constants.CommonStr.COMMON_NO_DATA
            img.setImageResource(R.drawable.common_no_data)
        } ?: return
        adapter?.setHeaderAndEmpty(true)
        adapter?.setEmptyView(emptyView)
    }

    val list = arrayListOf<SelectProvinceItem>()

}
