/*
 * Singleton supplier for the starting page number, 1, used to seed pageLiveData.
 */
package ui.circle_comment_detail

internal class FirstPageSupplier private constructor(): Function0<Int> {
    override fun invoke(): Int = 1

    companion object {
        val instance = FirstPageSupplier()
    }
}
