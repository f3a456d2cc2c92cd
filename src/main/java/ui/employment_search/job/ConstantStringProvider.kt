/*
 * Function object that returns the same captured text on every call.
 */
package ui.employment_search.job

class ConstantStringProvider(
    private val text: String
) : () -> String {
    override fun invoke(): String = text
}
