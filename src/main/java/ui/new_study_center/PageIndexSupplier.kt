/*
 * A function object that always returns 1 when invoked.
 */
package ui.new_study_center

object PageIndexSupplier : () -> Int {
    
    override fun invoke(): Int {
        return 1
    }
}
