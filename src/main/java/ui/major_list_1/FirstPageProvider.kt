/*
 * Returns the constant 1 on every call, like DefaultPageProvider.
 */
package ui.major_list_1

object FirstPageProvider : Function0<Int> {

    override fun invoke(): Int {
        return 1
    }
}
