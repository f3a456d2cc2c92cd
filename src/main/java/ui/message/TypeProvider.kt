/*
 * Returns the type fixed at construction, which may be null, each time it is called.
 */
package ui.message

class TypeProvider(val type: Int?) : () -> Int? {
    override fun invoke(): Int? {
        return type
    }
}
