/*
 * Forwards a query failure's message to the owning ObjectRequestConfig's onFail, discarding the
 * numeric code.
 */
package ui.personal_info

class ObjectErrorLambda(
    val owner: ObjectRequestConfig
) : Function2<String, Int, Unit> {
    
    override fun invoke(msg: String, code: Int) {
        handleObjectError(msg, code)
    }
    
    private fun handleObjectError(msg: String, code: Int) {
        owner.onFail(msg)
    }
}
