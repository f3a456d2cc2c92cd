/*
 * Stateless singleton function that empties any course list it is applied to.
 */
package ui.new_study_center

import model.StudyCourse

object ClearListAction : (MutableList<StudyCourse>) -> Unit {
    override fun invoke(list: MutableList<StudyCourse>) {
        list.clear()
    }
}
