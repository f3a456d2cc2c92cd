/*
 * Returns the Int given at construction on every invoke call.
 */
package ui.company_list

/**
 * Function0<Integer>
 * 相当于Java中的Supplier
 */
internal class StoredIntSupplier(private val value: Int) : () -> Int {
    override fun invoke(): Int = value
}
