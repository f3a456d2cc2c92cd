/*
 * Always yields 1, the page number the view model starts with.
 */
package ui.writing_record

object InitialPageProvider : (() -> Int) {
    override fun invoke(): Int = 1
}
