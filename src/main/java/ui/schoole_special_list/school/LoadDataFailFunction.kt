/*
 * Adapter that forwards a load-failure message to the fragment's loadDataFail.
 */
package ui.schoole_special_list.school

internal class LoadDataFailFunction(
    private val fragment: SchoolFragment) :
    (String) -> Unit {

    override fun invoke(errorMessage: String) {
        fragment.loadDataFail(errorMessage)
    }
}
