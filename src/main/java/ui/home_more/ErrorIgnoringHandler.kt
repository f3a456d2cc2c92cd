/*
 * Accepts an error message and an error code and does nothing with either.
 */
package ui.home_more

object ErrorIgnoringHandler : (String, Int) -> Unit {
    override fun invoke(error: String, errorCode: Int) {
        ignoreError(error, errorCode)
    }



    private fun ignoreError(error: String, errorCode: Int) {

    }

}
