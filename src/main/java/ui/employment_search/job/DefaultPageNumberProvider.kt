package ui.employment_search.job

/**
 * Singleton supplier whose invoke always returns page number 1.
 */
object DefaultPageNumberProvider : () -> Int {
    override fun invoke(): Int {
        return 1
    }
}
