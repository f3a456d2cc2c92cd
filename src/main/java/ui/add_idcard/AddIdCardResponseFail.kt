/*
 * Failure callback that passes only the error message to the configurer's onFail and discards the
 * code.
 */
package ui.add_idcard

class AddIdCardResponseFail(private val owner: AddIdCardQueryConfigurer) : (String, Int) -> Unit {
    override fun invoke(error: String, code: Int) {
        handle(error, code)
    }

    private fun handle(error: String, code: Int) {
        owner.onFail(error)
    }
}
