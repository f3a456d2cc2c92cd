/*
 * On each Int change, starts a view model search whose success and failure results go back to the
 * fragment.
 */
package ui.schoole_special_list.special

internal class SearchObserver(private val fragment: SpecialFragment) : (Int) -> Unit {
    override operator fun invoke(value: Int) {
        fragment.mViewModel.search(LoadDataSuccessReference(fragment),LoadDataFailReference(fragment))
    }
}
