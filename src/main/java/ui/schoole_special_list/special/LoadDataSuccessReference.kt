/*
 * A function value that passes the Boolean success flag on to SpecialFragment.loadDataSuccess.
 */
package ui.schoole_special_list.special

internal class LoadDataSuccessReference(private val fragment: SpecialFragment) : (Boolean) -> Unit {
        override operator fun invoke(p1: Boolean) {
            fragment.loadDataSuccess(p1)
    }
}
