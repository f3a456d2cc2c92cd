package ui.company_detail

// Initial page number
internal object DefaultPageProvider : () -> Int {
    /**
     * Pages start at 1, and page 1 clears the job list.
     */
    override fun invoke(): Int = 1
}
