/*
 * Returns the view model's current page plus one; an unset page gives 1.
 */
package ui.major_list_1

class NextPageProvider(val viewModel: MajorListViewModel1) : Function0<Int> {

    override fun invoke(): Int {
        val current = viewModel.pageLiveData.value ?: 0
        return current + 1
    }
}
