/*
 * Supplies the default page number, always 1.
 */
package ui.staff_training

object DefaultPageProvider : () -> Int {
    override fun invoke(): Int {
        return 1
    }
}
