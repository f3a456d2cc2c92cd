/*
 * Forwards a failure message to the owner's onFail and ignores the integer code.
 */
package ui.mine

internal class VerifyFailHandler(
    private val owner: VerifyRequestConfigurer
) : (String, Int) -> Unit {

    override fun invoke(p1: String, p2: Int) {
        owner.onFail(p1)
    }
}
