/*
 * Adapts the activity's initPop to a one-argument function, passing each ModelAndLevel through
 * unchanged.
 */
package ui.major_list_1

import model.ModelAndLevel

class InitPopReference(val activity: MajorListActivity1) : Function1<ModelAndLevel, Unit> {

    override fun invoke(it: ModelAndLevel) {
        dispatchInitPop(it)
    }

    fun dispatchInitPop(item: ModelAndLevel) {
        activity.initPop(item)
    }
}
