/*
 * Forwards each failure message to the activity's loadDataFail; SearchTriggerObserver hands it to
 * search.
 */
package ui.major_list_1

class LoadDataFailReference(val activity: MajorListActivity1) : Function1<String, Unit> {

    override fun invoke(it: String) {
        dispatchLoadDataFail(it)
    }

    fun dispatchLoadDataFail(error: String) {
        activity.loadDataFail(error)
    }
}
