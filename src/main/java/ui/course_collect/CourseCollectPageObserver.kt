/*
 * When invoked with a page number, starts a collected-course list load wired to the activity's
 * success, failure and refresh-complete methods.
 */
package ui.course_collect

class CourseCollectPageObserver(
    private val activity: CourseCollectActivity
) : (Int) -> Unit {

    override fun invoke(observe: Int) {
        activity.mViewModel.getCourseCollectListInfo(
            activity::loadDataSuccess,
            activity::loadDataFail,
            activity::refreshComplete
        )
    }
}
