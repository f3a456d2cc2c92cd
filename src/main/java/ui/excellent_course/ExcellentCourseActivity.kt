/*
 * Shows the preferred courses in a two-column grid with pull-to-refresh. A refresh clears the view
 * model's list and requests the data again. Each live-data change redraws the adapter, and the
 * view model's finish event stops the refresh spinner. The adapter wraps the same list instance
 * that the view model mutates, so changes made through setValueProperty show up after
 * notifyDataSetChanged.
 */
package ui.excellent_course

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.briteria.main.R

import contants.Constants

import kotlinx.android.synthetic.main.excellent_course_layout.*

import model.Event

import ui.course_list.CourseListActivity

import unnamed.MainBaseActivity

import util.ActionUtil
import util.ExcellentCourseItemDecoration
import util.extended.inflate

/**
 * 优选课程
 */
class ExcellentCourseActivity : MainBaseActivity<ExcellentCourseViewModel>() {

    // adapter
    private var adapter: ExcellentCourseAdapter? = null

    override fun isUseEventBus(): Boolean {
        return true
    }

    override fun getLayoutID(): Int {
        return R.layout.excellent_course_layout
    }

    override fun initViews() {
        // 下拉刷新
        refreshLayout.setOnRefreshListener {
            // Clearing first is needed because dealCourseInfo appends with addAll; without it,
            // each refresh would duplicate every item.
            mViewModel.contentLivaData.setValueProperty(ClearListAction)
            mViewModel.getIndexInfo()
        }
    }

    override fun regObserver() {
        observe(mViewModel.contentLivaData) {
            // The list is mutated in place, so a full redraw is the only signal the adapter gets.
            adapter?.notifyDataSetChanged()

            // 如果数据为空，显示空界面
            if (isEmpty()) {
                setEmptyView()
            }
        }
    }

    override fun initData() {
        // The adapter is set up only when the live data already holds a list, which the view
        // model's init block supplies.
        mViewModel.contentLivaData.value?.apply {
            adapter = ExcellentCourseAdapter(this)
            rv_list.layoutManager = GridLayoutManager(this@ExcellentCourseActivity, 2)
            rv_list.addItemDecoration(ExcellentCourseItemDecoration())

            // 点击 Banner 跳转
            adapter?.bannerItemClickFun = { value: String, type: Int ->
                ActionUtil.dealJumpUrl(this@ExcellentCourseActivity, value, type)
            }

            // 课程及全部课程点击
            adapter?.setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.cvRecommendCourse -> {
                        // An item without a course falls back to id 0.
                        val courseId = this[position].course?.courseId ?: 0
                        ActionUtil.getCourseDetailByCourseId(this@ExcellentCourseActivity, courseId)
                    }

                    R.id.tvMore -> {
                        startActivity(Intent(this@ExcellentCourseActivity, CourseListActivity::class.java))
                    }
                }
            }

            adapter?.bindToRecyclerView(rv_list)
        }
    }

    override fun receiveEvent(event: Event<*>) {
        super.receiveEvent(event)

        // The view model sends this event after every course result, including failures and empty
        // data, so the spinner always stops.
        if (event.code == Constants.EventCode.EXCELLENT_COURSE_REFRESH_FINISH) {
            refreshLayout.finishRefresh()
        }
    }

    private fun setEmptyView() {
        // A new empty view is inflated each time the observer finds no data.
        val emptyView: View? = inflate(this, R.layout.common_no_data_view, null)
        emptyView?.apply {
            val tvText = findViewById<TextView>(R.id.tvText)
            val ivImage = findViewById<ImageView>(R.id.ivImage)
            tvText.text = Constants.CommonStr.COMMON_NO_DATA
            ivImage.setImageResource(R.drawable.common_no_data)
            adapter?.emptyView = this
        }
    }
}
