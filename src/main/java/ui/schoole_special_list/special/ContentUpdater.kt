package ui.schoole_special_list.special

import model.SpecialtyDetail1
import model.SpecialtyListInfo

internal class ContentUpdater(val parent: ListLoadSuccessHandler, val info: SpecialtyListInfo?) : (MutableList<SpecialtyDetail1>) -> Unit {
    override operator fun invoke(it: MutableList<SpecialtyDetail1>) {
        // the first page replaces the current content, later pages append to it
        if (parent.presenter.page == 1) it.clear()
        // A null info adds nothing, so a null first page leaves the list empty.
        it.addAll(info?.data ?: mutableListOf<SpecialtyDetail1>())
    }
}
