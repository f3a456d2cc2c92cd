/*
 * Always returns 1; SpecialtyQueryConfigurer sets it on the page live data when the query fails.
 */
package ui.new_study_center

object PageOneSupplier : () -> Int {

    override fun invoke(): Int {
        return 1
    }

}
