/*
 * Replaces the target list's contents with whatever list the shared reference holds at the time of
 * the call.
 */
package ui.home_search

import kotlin.jvm.internal.Ref

internal class CopyListFromRefAction(private val itemsRef: Ref.ObjectRef<ArrayList<String>>) : (MutableList<String>) -> Unit {
    override fun invoke(it: MutableList<String>) {
        it.clear()
        it.addAll(itemsRef.element)
    }
}
