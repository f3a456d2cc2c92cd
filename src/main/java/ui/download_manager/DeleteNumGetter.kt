/*
 * Wraps a fixed count as a supplier that returns it on every call.
 */
package ui.download_manager

internal class DeleteNumGetter(val countRef: Int) : () -> Int{
    override fun invoke(): Int {
        return countRef
    }

}
