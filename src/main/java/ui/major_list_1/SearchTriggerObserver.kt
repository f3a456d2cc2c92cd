/*
 * Reacts to each emitted Int by showing the loading dialog and starting a search; the value itself
 * is ignored.
 */
package ui.major_list_1

class SearchTriggerObserver(val activity: MajorListActivity1) : Function1<Int, Unit> {

    override fun invoke(it: Int) {
        runSearch(it)
    }

    fun runSearch(count: Int) {
        activity.loadingDialog.show()
        activity.mViewModel.search(
            LoadDataSuccessReference(activity),
            LoadDataFailReference(activity)
        )
    }
}
