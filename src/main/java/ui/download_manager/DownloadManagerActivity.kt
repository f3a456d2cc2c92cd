/*
 * Screen that lists one course's downloads and offers single-item and multi-select deletion. The
 * view model holds the item list and the count of selected items. Adapter and view changes react
 * to those values through observers registered in regObserver. initData loads the course's
 * downloads into the list and builds the adapter on that same list object. onResume starts status
 * polling and onStop disposes it.
 */
package ui.download_manager

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.briteria.main.R

import contants.Constants

import kotlinx.android.synthetic.main.download_manager_layout.*

import model.DownloadManagerItem
import model.ModelStaticData

import unnamed.MainBaseActivity

import util.MemorySizeUtil
import util.NoneDoubleClick
import util.extended.inflate

import widget.TipTwoDialog

class DownloadManagerActivity : MainBaseActivity<DownloadManagerViewModel>(), NoneDoubleClick.NoneDoubleClickListener {
    /**
     * Stays 0 when the intent carries no course id.
     */
    private var courseId: Int = 0// 学习课程id
    var adapter: DownloadManagerAdapter? = null

    // 供同包的回调类访问ViewModel
    internal val downloadViewModel: DownloadManagerViewModel
        get() = mViewModel

    /**
     * Clicks arrive here through NoneDoubleClick, which is registered for the five views in
     * initViews.
     */
    override fun onNoDoubleClick(v: View) {
        when (v.id) {
            // Leaves delete mode: restores the header icon, hides the bottom bar, clears every
            // selection and resets the count to 0.
            R.id.tvCancel -> {// 底部取消
                ivDelete.visibility = View.VISIBLE
                tvCancel.visibility = View.GONE
                llBottom.visibility = View.GONE
                adapter?.isShowDeleteBtn = false
                selectAllFun(false)
                mViewModel.deleteNum.setValue { 0 }
            }
            // Enters delete mode; notifyDataSetChanged is needed so every row rebinds and shows
            // its selection ring.
            R.id.ivDelete -> {// 头部删除
                ivDelete.visibility = View.GONE
                tvCancel.visibility = View.VISIBLE
                llBottom.visibility = View.VISIBLE
                adapter?.isShowDeleteBtn = true
                adapter?.notifyDataSetChanged()
            }
            R.id.ivBack -> finish()
//            底部删除按钮
            R.id.tvSelectAll -> { // 选择全部
                selectAllFun(true)
                mViewModel.deleteNum.setValue { if (adapter == null) 0 else adapter!!.data.size }
            }
            R.id.tvDelete -> {// 删除选择的项
                // Selected items are gathered first and removed after the loop, so the list is not
                // changed while forEach is walking it.
                val temp = arrayListOf<DownloadManagerItem>()
                mViewModel.dataLiveData.value?.forEach {
                    if (it.isSelectedDelete == true) {
                        temp.add(it)
                        it.delete()
                    }
                }
                mViewModel.dataLiveData.setValueProperty(ItemsRemover(temp))
                mViewModel.deleteNum.setValue { 0 }
            }
        }
    }

    private fun selectAllFun(isSelected: Boolean) {
        mViewModel.dataLiveData.setValueProperty(SelectAllSetter(isSelected))
    }


    override fun initData() {

        //获取课程id
        val intent = intent
        intent?.let {
            courseId = it.getIntExtra(Constants.Key.COURSE_ID, 0)
            val data = ModelStaticData.getDownloadsInfo(courseId.toString())
            // DownDataAppender adds the fetched downloads to the list in dataLiveData.
            mViewModel.dataLiveData.setValueProperty(DownDataAppender(data))
        }

        // The adapter and both listeners get this same list object, so their positions refer to
        // the same items.
        val data = mViewModel.dataLiveData.value
        if (data != null) {
            val adapter = DownloadManagerAdapter(data)
            rv_list.apply {
                layoutManager = LinearLayoutManager(getContext()).apply { orientation = LinearLayoutManager.VERTICAL }
            }
            adapter.setOnItemLongClickListener(ItemLongClickListener(data, this@DownloadManagerActivity))
            adapter.setOnItemChildClickListener(ItemChildClickListener(data, this@DownloadManagerActivity))
            adapter.bindToRecyclerView(rv_list)
            this.adapter = adapter
        }
    }

    /**
     * Shows a two-button dialog for one item; the item is deleted only when the confirm button is
     * pressed.
     */
    internal fun deleteItem(data: DownloadManagerItem) {
        TipTwoDialog(this, DeleteConfirmDialogSetup(this, data)::setup).show()
    }

    override fun initViews() {
        // 配置点击事件
        setOnClickListener(this, tvSelectAll, tvDelete, ivBack, ivDelete, tvCancel)
        // Shows the free storage text and fills the progress bar with the available-storage
        // percentage.
        tvSize.text = "剩余${MemorySizeUtil.getSDAvailableSize(this@DownloadManagerActivity)}"
        progressbar.progress = MemorySizeUtil.getSDAvailablePercent(this@DownloadManagerActivity)
    }

    override fun getLayoutID(): Int = R.layout.download_manager_layout

    override fun regObserver() {
        observe(mViewModel.dataLiveData, DownloadListObserver(this))
        // The label shows the count only when it is positive: 3 gives "删除(3)" and 0 gives just
        // "删除".
        observe(mViewModel.deleteNum, { tvDelete.text = "删除" + if (0 < it) "(${it})" else "" })
    }

    internal fun setEmptyView() {
        val emptyView = inflate(this, R.layout.common_no_data_view, null)
        emptyView?.let {
            val text = it.findViewById<TextView>(R.id.tvText)
            val image = it.findViewById<ImageView>(R.id.ivImage)
            text.text = Constants.CommonStr.COMMON_NO_DATA
            image.setImageResource(R.drawable.common_no_data)
            adapter?.setEmptyView(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Each time the screen resumes, refreshData cancels any earlier polling and starts it
        // again.
        mViewModel.refreshData()
    }

    override fun onStop() {
        super.onStop()
        mViewModel.intervalDispose?.dispose()
    }
}
