/*
 * Always yields page 1; refresh sets the page with it to restart paging.
 */
package ui.writing_record

object FirstPageProvider : (() -> Int) {
    override fun invoke(): Int = 1
}
