/*
 * Turns the fragment's teachers, course-detail HTML and subscription-info HTML into a flat row
 * list, writes it into the view model's LiveData and shows it through CourseIntroduceAdapter.
 * initViews builds the rows, and initData binds an adapter to whatever list the LiveData holds
 * when it runs. The registered FragmentDataObserver then refreshes that adapter and adds an empty
 * view when no rows remain.
 */
package ui.course_detail.course_introduce

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.briteria.main.R
import contants.Constants
import kotlinx.android.synthetic.main.commen_list_layout.*
import model.CourseIntroduceListInfo
import model.Teacher
import unnamed.MainBaseFragment
import util.extended.inflate

class CourseIntroduceFragment : MainBaseFragment<CourseIntroduceViewModel>() {

    var adapter:CourseIntroduceAdapter? = null
    var courseTeachers:List<Teacher>? = null
    var courseDetail:String? = null
    var subscribeInfo:String? = null
    override fun getLayoutID(): Int {
        return R.layout.commen_list_layout
    }

    /**
     * This prefix goes before each HTML block. It caps images at the column width and removes body
     * margin and padding.
     */
    val fixedText = "<head><style>img{max-width:100% !important;}</style></head><body style='margin:0;padding:0'></body>"

    override fun initViews(view: View) {
        // Each section is added only when its source is non-empty, as a title row followed by its
        // content. For two teachers and a course detail the rows are: title, teacher (first),
        // teacher (last), title, HTML.
        val list = arrayListOf<CourseIntroduceListInfo>()
        if (!courseTeachers.isNullOrEmpty()) {
            list.add(createTitle("讲师"))
            courseTeachers?.forEachIndexed { index, t ->
                list.add(CourseIntroduceListInfo().apply {
                    currType = 1
                    isFirstTeacher = index == 0
                    // Only the last index sets isLastTeacher, so the adapter adds the bottom gap
                    // once.
                    isLastTeacher = courseTeachers != null && index == courseTeachers!!.lastIndex
                    teacher = t
                })
            }
        }
        if (!courseDetail.isNullOrEmpty()) {
            list.add(createTitle("课程详情"))
            list.add(CourseIntroduceListInfo().apply {
                currType = 3
                h5Text = "$fixedText $courseDetail"
            })
        }
        if (!subscribeInfo.isNullOrEmpty()) {
            list.add(createTitle("订阅须知"))
            list.add(CourseIntroduceListInfo().apply {
                currType = 3
                h5Text = "$fixedText $subscribeInfo"
            })
        }
        // ListReplacer copies these rows into the LiveData's existing list instead of putting a
        // new list in its place.
        mViewModel.dataLiveData.setValueProperty(ListReplacer(list))
    }

    private fun createTitle(title:String) = CourseIntroduceListInfo().apply {
        currType = 2
        this.title = title
    }

    override fun initData() {
        mViewModel.dataLiveData.value?.let {
            val adapter = CourseIntroduceAdapter(it)
            rv_list.layoutManager = LinearLayoutManager(context).apply { orientation = LinearLayoutManager.VERTICAL }
            adapter.bindToRecyclerView(rv_list)
            this.adapter = adapter
        }
    }

    override fun regObserver() {
        observe(mViewModel.dataLiveData, FragmentDataObserver(this))
    }

    internal fun setEmptyView() {
        val mContext = activity ?: return
        val emptyView = inflate(mContext, R.layout.common_no_data_view, null) ?: return
        val tvEmpty = emptyView.findViewById<TextView>(R.id.tvText)
        val ivEmpty = emptyView.findViewById<ImageView>(R.id.ivImage)
        tvEmpty.text = Constants.CommonStr.COMMON_NO_DATA
        ivEmpty.setImageResource(R.drawable.common_no_data)
        adapter?.setEmptyView(emptyView)
    }
}
