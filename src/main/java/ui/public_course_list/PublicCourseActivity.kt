/*
 * Shows public courses in a two-column grid bound to the view model's course list, with a no-data
 * view when the list is empty. CourseListObserver redraws the grid on each change, and
 * CourseItemClickListener fetches a pull URL to open a live room.
 */
package ui.public_course_list

import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.briteria.main.R

import contants.Constants

import unnamed.MainBaseActivity

import util.extended.inflate

/**
 * 公开课列表Activity
 */
class PublicCourseActivity : MainBaseActivity<PublicCourseViewModel>() {

    /**
     * lazy builds the dialog once, on first use, and every later tap reuses that same dialog.
     */
    internal val loadingDialog by lazy(LoadingDialogFactory(this))

    var adapter:PublicCourseAdapter? = null

    override fun regObserver() {
        observe(mViewModel.dataLiveData, CourseListObserver(this))
    }

    override fun getLayoutID(): Int {
        return R.layout.public_course_list
    }

    override fun initViews() {
    }

    override fun initData() {
        // The adapter wraps the list the live data holds at this moment, and later changes appear
        // only through notifyDataSetChanged on that same list. If the value is null, nothing is
        // bound.
        mViewModel.dataLiveData.value?.let { data ->
            adapter = PublicCourseAdapter(data)
            findViewById<RecyclerView>(R.id.rv_list).let {
                it.layoutManager = GridLayoutManager(context, 2)
                adapter?.setOnItemChildClickListener(CourseItemClickListener(this))
                adapter?.bindToRecyclerView(findViewById<RecyclerView>(R.id.rv_list))
            }
        }
    }

    internal fun setEmptyView() {
        val empty_view = inflate(this,R.layout.common_no_data_view, null)
        if(empty_view!=null){
            val textView: TextView = empty_view.findViewById(R.id.tvText)
            val imageView: ImageView = empty_view.findViewById(R.id.ivImage)
            textView.text = Constants.CommonStr.COMMON_NO_DATA
            imageView.setImageResource(R.drawable.common_no_data)
            adapter?.setHeaderAndEmpty(true)
            adapter?.setEmptyView(empty_view)
        }
    }

}
