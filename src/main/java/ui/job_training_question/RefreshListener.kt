/*
 * Requests the home page data again on every pull to refresh, using the activity's current
 * projectType.
 */
package ui.job_training_question

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * activity is public so that FoodCourseHandler can write the food course into it through this
 * listener.
 */
internal class RefreshListener(val activity: JobTrainingQuestionActivity) :
    OnRefreshListener {
    override fun onRefresh(it: RefreshLayout) {
        activity.mViewModel.getQuestionHomePageInfo(
            activity.projectType,
            FinishRequestFunction(activity),
            FoodCourseHandler(this)
        )
    }
}
