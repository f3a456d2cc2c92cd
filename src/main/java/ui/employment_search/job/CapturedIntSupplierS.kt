/*
 * Returns the Int it captured at construction, unchanged, on every call.
 */
package ui.employment_search.job

class CapturedIntSupplierS(
    private val value: Int
) : () -> Int {
    override fun invoke(): Int {
        return value
    }
}
