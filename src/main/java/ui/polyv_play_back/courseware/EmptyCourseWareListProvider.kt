/*
 * Supplies a fresh empty mutable list as the initial courseware value.
 */
package ui.polyv_play_back.courseware

import model.Courseware

internal class EmptyCourseWareListProvider : Function0<MutableList<Courseware>> {

    override fun invoke() = ArrayList<Courseware>()

}
