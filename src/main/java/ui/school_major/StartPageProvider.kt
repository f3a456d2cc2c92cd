package ui.school_major

// First page number
internal object StartPageProvider : () -> Int {
    /**
     * Pages start at 1, and SpecialtyListUpdater clears the list when page is 1.
     */
    override fun invoke(): Int = 1
}
