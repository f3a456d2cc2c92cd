/*
 * Updates the specialty list in place for one page of the response.
 */
package ui.school_major

import model.SpecialtyDetail1
import model.SpecialtyListInfo

// 专业列表LiveData更新Lambda
internal class SpecialtyListUpdater(
    private val owner: SpecialtyListResponseHandler,
    private val info: SpecialtyListInfo?
) : (MutableList<SpecialtyDetail1>) -> Unit {
    override fun invoke(list: MutableList<SpecialtyDetail1>) {
        // Page 1 replaces the list; later pages append to it.
        if (owner.owner.page == 1) list.clear()
        // A null response adds nothing.
        val add = info?.data ?: ArrayList()
        list.addAll(add)
    }
}
