/*
 * Shows a paged list of exam rooms, where each change to the view model's page value starts a
 * fetch and its list feeds the adapter. Pull-to-refresh resets the page to 1 and load-more raises
 * it by one. The callbacks here close the load-more and refresh indicators, and an empty list gets
 * a no-data view.
 */
package ui.appointment_exam

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.briteria.main.R
import contants.Constants
import kotlinx.android.synthetic.main.appointment_exam_layout.*
import ui.web.openWeb
import unnamed.MainBaseActivity
import util.extended.inflate
import util.toast

/**
 * Description: 预约考试
 */
class AppointmentExamActivity : MainBaseActivity<AppointmentExamViewModel>() {

    private var adapter: AppointmentExamAdapter? = null

    override fun getLayoutID() = R.layout.appointment_exam_layout

    override fun initData() {
        // The adapter wraps the view model's list instance itself, so later changes to that list
        // appear after notifyDataSetChanged. Nothing is built while the value is null.
        mViewModel.dataLiveData.value?.let { list ->
            adapter = AppointmentExamAdapter(list)
            rv_list.layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }

            adapter?.let {
                it.setOnItemChildClickListener { _, view, position ->
                    when (view.id) {
                        R.id.rlContent -> {
                            // A null h5Url opens with an empty string.
                            openWeb(list[position]?.h5Url ?: "")
                        }
                    }
                }
                it.bindToRecyclerView(rv_list)
                it.setOnLoadMoreListener({ mViewModel.loadData() }, rv_list)
            }
        }
    }

    override fun initViews() {
        refreshLayout.setOnRefreshListener { mViewModel.refresh() }
    }

    override fun regObserver() {

        observe(mViewModel.pageLiveData) {
            // Each page emission, including a refresh back to 1, starts a fetch for that page.
            mViewModel.getListInfo(::loadDataSuccess, ::loadDataFail, ::refreshComplete)
        }

        observe(mViewModel.dataLiveData) {
            adapter?.notifyDataSetChanged()
            if (isEmpty()) {
                setEmptyView()
            }
        }
    }

    private fun loadDataSuccess(isComplete: Boolean) {
        if (isComplete) {
            // Elvis binds tighter than <, so this is (size ?: 0) < 15. It is true when everything
            // loaded fits in one 15-item page, e.g. 9 rooms.
            adapter?.loadMoreEnd(mViewModel.dataLiveData.value?.size ?: 0 < 15)
        } else {
            adapter?.loadMoreComplete()
        }
    }

    private fun loadDataFail(error: String) {
        adapter?.loadMoreFail()
        toast(error)
    }

    private fun refreshComplete() {
        refreshLayout.finishRefresh()
    }

    private fun setEmptyView() {
        val view = inflate(this, R.layout.common_no_data_view, null)
        view?.let {
            val tvText = it.findViewById<TextView>(R.id.tvText)
            val ivImage = it.findViewById<ImageView>(R.id.ivImage)
            tvText.text = Constants.CommonStr.COMMON_NO_DATA
            ivImage.setImageResource(R.drawable.common_no_data)
            // Lets a header and the empty view show together.
            adapter?.setHeaderAndEmpty(true)
            adapter?.setEmptyView(it)
        }
    }
}
