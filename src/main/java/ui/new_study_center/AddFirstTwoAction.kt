/*
 * Appends the captured list's first two items to a target list; fewer than two throws.
 */
package ui.new_study_center

import model.StudyCourse

class AddFirstTwoAction(private val items: List<StudyCourse>) :
    (MutableList<StudyCourse>) -> Unit {
    override fun invoke(list: MutableList<StudyCourse>) {
        list.add(items[0])
        list.add(items[1])
    }
}
