/*
 * Passes each received ModelAndLevel straight to the activity's initPop method and adds nothing
 * else.
 */
package ui.school_list

import model.ModelAndLevel

class InitPopReference(private val activity: SchoolListActivity) : (ModelAndLevel) -> Unit {
    override fun invoke(it: ModelAndLevel) {
        activity.initPop(it)

    }
}
