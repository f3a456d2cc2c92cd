/*
 * Zero-argument function object that returns 1 on every call.
 */
package ui.study_center

object ConstantOneSupplierAlt : () -> Int {
    override fun invoke(): Int = 1
}
