/*
 * Shows a paged list of training courses with pull-to-refresh and load-more. initViews wraps the
 * list already held in the view model's dataLiveData in a StaffTrainingAdapter, so the adapter and
 * the LiveData share that list. regObserver passes pageLiveData and dataLiveData to
 * LoadDataObserver and CourseListObserver. The public methods loadDataSuccess, loadDataFail,
 * refreshComplete and setEmptyView update the adapter and the refresh layout. Tapping a course
 * shows a loading dialog, fetches the course detail and then opens the video page, or shows a
 * toast on failure.
 */
package ui.staff_training

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.briteria.main.R
import contants.Constants
import kotlinx.android.synthetic.main.staff_training_layout.*
import unnamed.MainBaseActivity
import util.ActionUtil
import util.extended.inflate
import util.toast
import widget.LoadingDialog

class StaffTrainingActivity : MainBaseActivity<StaffTrainingViewModel>() {
    override fun getLayoutID(): Int = R.layout.staff_training_layout

    override fun initViews() {
        // If dataLiveData holds null, no adapter is created and the later adapter?. calls do
        // nothing.
        mViewModel.dataLiveData.value?.let { trainingList ->
            adapter = StaffTrainingAdapter(trainingList)
            rv_list.apply {
                layoutManager = LinearLayoutManager(this@StaffTrainingActivity.context).apply {
                    orientation = LinearLayoutManager.VERTICAL
                }
            }
            adapter!!.setOnItemChildClickListener { _, view, position ->
                when(view.id){
                    R.id.rlCourse ->{
                        loadingDialog.show()
                        // A null courseId is requested as 0. The dialog is dismissed on both the
                        // success and the failure path.
                        mViewModel.getCourseInfo(trainingList[position].courseId ?: 0,getInfoSuc = { courseId,courseName,courseCover,courseType ->
                            loadingDialog?.dismiss()
                            ActionUtil.toVideoPlayPage(context,courseId,
                                courseName,courseCover,courseType,false,false,"","",false)
                        },getLiveInfoFail = {
                            loadingDialog?.dismiss()
                            toast(it)
                        })
                    }
                }
            }
            adapter!!.bindToRecyclerView(rv_list)
            // Scrolling to the end calls loadData, which moves pageLiveData to the next page.
            adapter!!.setOnLoadMoreListener({ mViewModel.loadData() }, rv_list)
        }
    }

    override fun initData() {
        refreshLayout.setOnRefreshListener {
            mViewModel.refresh()
        }
    }

    override fun regObserver() {
        observe(mViewModel.pageLiveData,LoadDataObserver(this))
        observe(mViewModel.dataLiveData,CourseListObserver(this))
    }

    var adapter: StaffTrainingAdapter? = null

    val loadingDialog by lazy {
        LoadingDialog(this)
    }

    /**设置空布局*/
    fun setEmptyView(){
        inflate(this, R.layout.common_no_data_view, null)?.run {
            val textView = findViewById<TextView>(R.id.tvText)
            val imageView = findViewById<ImageView>(R.id.ivImage)
            textView.text = Constants.CommonStr.COMMON_NO_DATA
            imageView.setImageResource(R.drawable.common_no_data)
            // Lets the header stay visible together with the empty view.
            adapter?.setHeaderAndEmpty(true)
            adapter?.emptyView = this
        }
    }

    /**加载数据成功处理方法*/
    fun loadDataSuccess(isComplete:Boolean){
        // When loading is complete, loadMoreEnd gets true if the whole list has fewer than 15
        // items (the page size), which hides the end footer. For example, 8 items give true, while
        // 30 items keep the footer.
        if(isComplete){
            adapter?.loadMoreEnd(
                (mViewModel.dataLiveData.value?.size ?: 0) < 15)
        }else{
            adapter?.loadMoreComplete()
        }
    }

    /**加载数据失败处理方法*/
    fun loadDataFail(errorMsg:String){
        adapter?.loadMoreFail()
        toast(errorMsg)
    }

    /**刷新完成时*/
    fun refreshComplete(){
        refreshLayout.finishRefresh()
    }
}
