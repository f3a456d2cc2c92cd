/*
 * Supplies the first page number, 1, as a callable function.
 */
package ui.circle_home.article

object FirstPageProvider : () -> Int {
     override fun invoke(): Int = 1
}
