/*
 * A stateless singleton function whose invoke always returns 1.
 */
package ui.company_list

/**
 * Function0<Integer>
 * 相当于Java中的Supplier
 */
internal object ReturnOneLambda : () -> Int {
    override fun invoke(): Int = 1
}
