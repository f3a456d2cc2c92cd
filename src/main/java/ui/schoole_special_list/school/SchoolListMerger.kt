/*
 * Merges one page of schools into the accumulated list, in place.
 */
package ui.schoole_special_list.school

import model.SchoolDetail
import model.SchoolListInfo

internal class SchoolListMerger(
    private val handler: SchoolListResponseHandler,
    private val info: SchoolListInfo?
) : (MutableList<SchoolDetail>) -> Unit {

    override fun invoke(oldData: MutableList<SchoolDetail>) {
        // Page 1 replaces the list, for example 20 old rows plus a 20-row page 1 leave 20; any
        // other page appends, so page 2 gives 40.
        if (handler.request.page == 1) {
            oldData.clear()
        }
        // A null response adds nothing.
        oldData.addAll(info?.data ?: mutableListOf())
    }
}
