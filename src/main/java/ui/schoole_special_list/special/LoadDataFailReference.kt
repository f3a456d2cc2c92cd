/*
 * A function value that passes a failure message on to SpecialFragment.loadDataFail.
 */
package ui.schoole_special_list.special

internal class LoadDataFailReference(private val fragment: SpecialFragment) : (String) -> Unit {
        override operator fun invoke(p1: String) {
            fragment.loadDataFail(p1)
    }
}
