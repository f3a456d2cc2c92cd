/*
 * Supplies the first page number, 1, as a no-argument function object.
 */
package ui.staff_training

object FirstPageProvider : () -> Int {
    override fun invoke(): Int {
        return 1
    }
}
