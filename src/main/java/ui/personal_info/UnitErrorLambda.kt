/*
 * Forwards a query failure's message to the owning UnitRequestConfig's onFail, discarding the
 * numeric code.
 */
package ui.personal_info

class UnitErrorLambda(
    val owner: UnitRequestConfig
) : Function2<String, Int, Unit> {
    
    override fun invoke(msg: String, code: Int) {
        handleUnitError(msg, code)
    }
    
    private fun handleUnitError(msg: String, code: Int) {
        owner.onFail(msg)
    }
}
