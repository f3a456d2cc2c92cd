/*
 * Replaces the target list's contents with whatever list the shared reference holds at invocation
 * time.
 */
package ui.employment_search

import kotlin.jvm.internal.Ref

class ListRestoreAction(val snapshot:Ref.ObjectRef<ArrayList<String>>):(MutableList<String>)->Unit{
    override fun invoke(items: MutableList<String>) {
        items.clear()
        items.addAll(snapshot.element)
    }
}
