/*
 * Forwards a query failure's message to the owning AvatarRequestConfig's onFail, discarding the
 * numeric code.
 */
package ui.personal_info

class AvatarErrorLambda(
    val owner: AvatarRequestConfig
) : Function2<String, Int, Unit> {
    
    override fun invoke(msg: String, code: Int) {
        handleError(msg, code)
    }
    
    private fun handleError(msg: String, code: Int) {
        owner.onFail(msg)
    }
}
