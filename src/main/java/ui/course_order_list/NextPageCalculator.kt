/*
 * Returns the stored page plus one, or 1 when none is stored.
 */
package ui.course_order_list

internal class NextPageCalculator(private val viewModel: CourseOrderListViewModel):()->Int {

    override fun invoke(): Int {
        return (viewModel.pageLiveData.value?:0) + 1
    }

}
