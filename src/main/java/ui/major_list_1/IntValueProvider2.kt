/*
 * Returns the Int captured at construction each time it is invoked.
 */
package ui.major_list_1

class IntValueProvider2(val value: Int) : Function0<Int> {

    override fun invoke(): Int {
        return value
    }
}
