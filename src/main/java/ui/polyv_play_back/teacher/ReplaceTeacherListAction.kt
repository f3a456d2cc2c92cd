/*
 * Overwrites a given list's contents with the stored teachers; a null source leaves the list
 * empty.
 */
package ui.polyv_play_back.teacher

import model.Teacher

internal class ReplaceTeacherListAction(private val items: MutableList<Teacher>?) {

    internal fun replaceContents(list: MutableList<Teacher>) {
        list.clear()
        list.addAll(items ?: ArrayList())
    }
}
