/*
 * Overwrites a given list's contents with the stored courseware items; the list object itself
 * stays the same.
 */
package ui.polyv_play_back.courseware

import model.Courseware

internal class ReplaceCourseWareListAction(private val items: MutableList<Courseware>) {

    internal fun replaceContents(list: MutableList<Courseware>) {
        list.clear()
        list.addAll(items)
    }
}
