/*
 * Runs the owner's onEmpty callback when the no-network path finds the view model's content list
 * null or empty.
 */
package ui.home

/**
 * 课程列表无网时的检查：聚合列表为空则执行无网回调。
 */
internal class HomeCourseEmptyChecker(
    private val owner: HomeCourseQueryConfigurer,
) : () -> Unit {
    override fun invoke() {
        val list = owner.viewModel.contentLivaData.value
        if (list.isNullOrEmpty()) {
            owner.onEmpty()
        }
    }

}
