/*
 * Shows a course's evaluations as a paged load-more list backed by CourseEvaluationViewModel. A
 * change to the page value triggers getListInfo for courseId. Its success and failure callbacks
 * tell the adapter whether more pages remain or the load failed. Reaching the end of the list
 * calls loadData, which moves the page on and starts the cycle again.
 */
package ui.course_detail.course_evaluation

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briteria.main.R
import contants.Constants
import unnamed.MainBaseFragment
import util.extended.inflate
import util.toast

class CourseEvaluationFragment: MainBaseFragment<CourseEvaluationViewModel>() {
    var courseId = 0

    internal var adapter: CourseEvaluationAdapter? = null
    override fun initViews(view: View) {
    }

    override fun initData() {
        // The adapter wraps the same list instance that dataLiveData holds, so rows the view model
        // adds appear once notifyDataSetChanged runs. Nothing is built if that value is null.
        mViewModel.dataLiveData.value?.apply {
            val adapter = CourseEvaluationAdapter(this)
            view!!.findViewById<RecyclerView>(R.id.rv_list).layoutManager = LinearLayoutManager(context).apply { orientation = LinearLayoutManager.VERTICAL }
            adapter.bindToRecyclerView(view!!.findViewById<RecyclerView>(R.id.rv_list))
            adapter.setOnLoadMoreListener({
                mViewModel.loadData()
            }, view!!.findViewById<RecyclerView>(R.id.rv_list))
            this@CourseEvaluationFragment.adapter = adapter
        }
    }


    fun loadDataSuccess(isComplete:Boolean){
        if(isComplete){
            // A complete result with fewer than 15 items, one page's limit, passes true so the end
            // footer is hidden. For example, 8 reviews hides it, while 30 shows it.
            if(if(mViewModel.dataLiveData.value == null){0}else{mViewModel.dataLiveData.value!!.size}<15){
                adapter?.loadMoreEnd(true)
            }else{
                adapter?.loadMoreEnd()
            }
        }else{
            adapter?.loadMoreComplete()
        }
    }

    fun loadDataFail(error: String){
        adapter?.loadMoreFail()
        toast(error)
    }

    override fun regObserver() {
        observe(mViewModel.pageLiveData) {
            mViewModel.getListInfo(courseId,::loadDataSuccess, ::loadDataFail)
        }
        observe(mViewModel.dataLiveData) {
            adapter?.notifyDataSetChanged()
            if (isEmpty()) {
                setEmptyView()
            }
        }

    }
    override fun getLayoutID(): Int =R.layout.commen_list_layout

    internal fun setEmptyView() {
        activity?.apply {
            inflate(this, R.layout.common_no_data_view, null)?.apply {
                val tvText = this.findViewById<TextView>(R.id.tvText)
                val ivImage = this.findViewById<ImageView>(R.id.ivImage)
                tvText.text =  Constants.CommonStr.COMMON_NO_DATA
                ivImage.setImageResource(R.drawable.common_no_data)
                adapter?.setEmptyView(this)
            }
        }
    }

}
