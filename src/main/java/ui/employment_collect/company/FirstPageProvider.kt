/*
 * Returns page 1 on every call.
 */
package ui.employment_collect.company

object FirstPageProvider: () -> Int {
    override fun invoke(): Int = 1
}
