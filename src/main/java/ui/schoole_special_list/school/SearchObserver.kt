/*
 * Observer that ignores the emitted Int and starts a new search each time, with fresh callbacks
 * that go to the fragment.
 */
package ui.schoole_special_list.school

internal class SearchObserver(
        private val fragment: SchoolFragment
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        fragment.mViewModel.search(
            LoadDataSuccessFunction(fragment),
            LoadDataFailFunction(fragment)
        )
    }
}
