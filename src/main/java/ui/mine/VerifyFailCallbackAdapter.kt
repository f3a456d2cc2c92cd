/*
 * Adapts a two-argument failure callback to VerifyRequestBlock.verifyFail, passing the message on
 * and dropping the integer code.
 */
package ui.mine

internal class VerifyFailCallbackAdapter(
    val callbacks: VerifyRequestBlock
) : (String, Int) -> Unit {
    override fun invoke(p1: String, p2: Int) {

        onVerifyFail(p1, p2)
    }

    fun onVerifyFail(
        error: String,
        code: Int
    ) {
        callbacks.verifyFail(error)
    }
}
