package ui.course_order_list

/**
 * Signals the activity that one load round has ended.
 */
internal class RefreshCompleteReference(private val activity: CourseOrderListActivity):()->Unit  {
    override fun invoke() {
        activity.refreshComplete()
    }

}
