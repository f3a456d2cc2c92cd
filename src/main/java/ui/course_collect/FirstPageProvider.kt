/*
 * Supplies page number 1 on every invocation.
 */
package ui.course_collect

object FirstPageProvider : () -> Int {

    override fun invoke(): Int {
        return 1
    }
}
