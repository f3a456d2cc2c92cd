/*
 * Supplies page number 1 every time it is invoked.
 */
package ui.course_collect

object DefaultCollectPageProvider : () -> Int {

    override fun invoke(): Int {
        return 1
    }
}
