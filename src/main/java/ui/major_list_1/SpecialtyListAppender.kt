/*
 * Changes the supplied specialty list in place, using the page of the SpecialtySearchRequest held
 * by the parent handler.
 */
package ui.major_list_1

import model.SpecialtyDetail1
import model.SpecialtyListInfo

class SpecialtyListAppender(val parent: SpecialtyListResponseHandler, val info: SpecialtyListInfo?) : Function1<MutableList<SpecialtyDetail1>, Unit> {

    override fun invoke(list: MutableList<SpecialtyDetail1>) {
        applyData(list)
    }

    fun applyData(list: MutableList<SpecialtyDetail1>) {
        // The first page replaces the list; later pages are appended.
        if (parent.context.page == 1) {
            list.clear()
        }
        // Null info or null data adds nothing, so on page 1 the list is left empty.
        val items = info?.data ?: arrayListOf()
        list.addAll(items)
    }
}
