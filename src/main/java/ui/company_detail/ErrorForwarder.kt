/*
 * Adapts a two-argument failure callback to the owner's onFail, discarding the code.
 */
package ui.company_detail

class ErrorForwarder(
    private val owner: HttpCallbackBinder
) : Function2<String, Int, Unit> {

    override fun invoke(error: String, code: Int) {
        owner.onFail(error)
    }

}
