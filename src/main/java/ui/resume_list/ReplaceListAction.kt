/*
 * Replaces a list's contents in place with source, so holders of that list instance see the new
 * items.
 */
package ui.resume_list

import model.ResumeListInfo

class ReplaceListAction(private val source: List<ResumeListInfo>) : (MutableList<ResumeListInfo>) -> Unit {
    override fun invoke(it: MutableList<ResumeListInfo>) {
        it.clear()
        it.addAll(source)
    }
}
