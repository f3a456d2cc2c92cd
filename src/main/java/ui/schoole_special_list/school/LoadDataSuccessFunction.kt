/*
 * Adapter that forwards the "over" flag of a successful load to loadDataSuccess.
 */
package ui.schoole_special_list.school

internal class LoadDataSuccessFunction(
    private val fragment: SchoolFragment) :
    (Boolean) -> Unit {

    override fun invoke(over: Boolean) {
        fragment.loadDataSuccess(over)
    }
}
