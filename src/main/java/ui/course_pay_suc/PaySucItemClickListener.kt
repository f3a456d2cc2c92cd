/*
 * Handles taps on child views of the success grid. A course card opens that course's detail, study
 * opens the purchased course and buy opens the course list. The last two also post
 * COURSE_PAY_SUC_FINISH_PAGE and finish the activity. Positions index into the same list the
 * adapter shows.
 */
package ui.course_pay_suc

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.briteria.main.R
import contants.Constants
import eventbus.EventBusUtil
import model.CoursePaySucInfo
import model.Event
import ui.course_list.CourseListActivity
import util.ActionUtil

internal class PaySucItemClickListener(internal val items: List<CoursePaySucInfo>, internal val activity: CoursePaySucActivity) : BaseQuickAdapter.OnItemChildClickListener {
  override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
    when (view.id) {
      R.id.cvRecommendCourse -> {
        ActionUtil.getCourseDetailByCourseId(
          activity,
          items[position].course?.courseId ?: 0
        )
      }
      R.id.tvStudy -> {
        // Uses the courseId taken from the intent, not any item in the list.
        ActionUtil.getCourseDetailByCourseId(activity, activity.courseId)
        EventBusUtil.sendEvent(Event(Constants.EventCode.COURSE_PAY_SUC_FINISH_PAGE))
        activity.finish()
      }
      R.id.tvBuy -> {
        activity.startActivity(Intent(activity, CourseListActivity::class.java))
        EventBusUtil.sendEvent(Event(Constants.EventCode.COURSE_PAY_SUC_FINISH_PAGE))
        activity.finish()
      }
    }
  }
}
