/*
 * Hosts the courseware list. On view creation it sets up a vertical list, asks the view model to
 * load courseware for mCourseId, and wraps the view model's current list in an adapter.
 * regObserver routes later list changes to the adapter. Row taps reach itemClickedFun with the
 * row's PDF address.
 */
package ui.polyv_play_back.courseware

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briteria.main.R
import contants.Constants
import unnamed.MainBaseFragment
import util.extended.inflate

class CourseWareFragment : MainBaseFragment<CourseWareViewModel>() {
    /**
     * Read once in initViews, so it must be set before the view is created; 0 makes the view model
     * skip the request.
     */
    var mCourseId: Int = 0
    internal var adapter: CourseWareAdapter? = null
    /**
     * item 被点击
     * @param pdfUrl pdf 地址
     */
    var itemClickedFun: ((String) -> Unit)? = null

    override fun getLayoutID(): Int {
        return R.layout.register_major_fragment_list
    }

    override fun initViews(view: View) {
        val rv_list = requireView().findViewById(R.id.rv_list) as RecyclerView?
        rv_list?.apply { layoutManager = LinearLayoutManager(context) }

        // The request is asynchronous, so the list read next is whatever the view model holds now,
        // at first the empty list from its init block.
        mViewModel.getCourseWare(mCourseId)
        // If the live data holds null, no adapter is created and later list changes have nothing
        // to update.
        val items = mViewModel.dataLiveData.getValue() ?: return
        adapter = CourseWareAdapter(items)
        // The listener keeps this same items reference and looks up URLs in it by position.
        adapter?.onItemChildClickListener = CourseWareItemClickListener(items, this)
        adapter?.bindToRecyclerView(requireView().findViewById(R.id.rv_list) as RecyclerView?)

    }

    /**
     * Builds the shared no-data view and installs it as the adapter's empty view. It does nothing
     * if the fragment has no context or the adapter was never created.
     */
    internal fun setEmptyView() {
        context?.let {
            val view = it.inflate(R.layout.common_no_data_view, null)
            view?.let {
                val tvText = it.findViewById(R.id.tvText) as TextView
                val ivImage = it.findViewById(R.id.ivImage) as ImageView
                tvText.text = Constants.CommonStr.COMMON_NO_DATA
                ivImage.setImageResource(R.drawable.common_no_data)
                // Lets headers show together with the empty view.
                adapter?.setHeaderAndEmpty(true)
                adapter?.setEmptyView(it)
            }
        }
    }

    override fun initData() {

    }

    override fun regObserver() {
        observe(mViewModel.dataLiveData, CourseWareDataObserver(this)::onDataChanged)
    }

}
