/*
 * Reacts to child taps in the course grid by fetching the tapped course's live-stream pull URL,
 * with a loading dialog shown until the success or failure handler dismisses it.
 */
package ui.public_course_list

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R

/**
 * 课程列表item点击
 */
internal class CourseItemClickListener(val activity: PublicCourseActivity) : BaseQuickAdapter
.OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?,
                                  position: Int) {
        // wcContent is the child the adapter registers for clicks, so taps on other views do
        // nothing here.
        if (view?.id == R.id.wcContent) {
            activity.loadingDialog.show()
            val streamName = activity.mViewModel.dataLiveData.value?.get(position)?.streamName
            activity.mViewModel.getPullUrl(streamName ?: "", PullUrlSuccessHandler
            (this@CourseItemClickListener), PullUrlFailHandler(this@CourseItemClickListener))
        }
    }
}
