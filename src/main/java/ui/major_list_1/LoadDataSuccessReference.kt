/*
 * Relays the completion flag to the activity's loadDataSuccess; SearchTriggerObserver passes it to
 * search.
 */
package ui.major_list_1

class LoadDataSuccessReference(val activity: MajorListActivity1) : Function1<Boolean, Unit> {

    override fun invoke(it: Boolean) {
        dispatchLoadDataSuccess(it)
    }

    fun dispatchLoadDataSuccess(isComplete: Boolean) {
        activity.loadDataSuccess(isComplete)
    }
}
