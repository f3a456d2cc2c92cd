/*
 * Replaces the target list's contents with the captured items; null captured items just empties
 * it.
 */
package ui.new_study_center

import model.StudyCourse

class ReplaceWithListAction(private val items: List<StudyCourse>?) :
    (MutableList<StudyCourse>) -> Unit {
    override fun invoke(list: MutableList<StudyCourse>) {
        list.clear()
        list.addAll(items ?: ArrayList())
    }
}
