/*
 * Wraps an Int fixed at construction and returns it on every call.
 */
package ui.major_list_1

class IntValueProvider(val value: Int) : Function0<Int> {

    override fun invoke(): Int {
        return value
    }
}
