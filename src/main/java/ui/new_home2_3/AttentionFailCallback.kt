/*
 * Passes a follow-request failure message to the owner's onFail and does not use the integer
 * argument.
 */
package ui.new_home2_3

/**
 * 关注失败回调
 */
class AttentionFailCallback(private val owner: AttentionRequestBlock) : (String, Int) -> Unit {
    override fun invoke(t: String, u: Int) {
        handleFail(t, u)
    }

    private fun handleFail(t: String, u: Int) {
        owner.onFail(t)
    }
}
