/*
 * On a failed request, passes the message to the parent's onError and then calls its pageSupplier.
 */
package ui.delivery_records

internal class RecordsErrorHandler(private val state: DeliveryRecordsSuccessCallback) : (String, Int) -> Unit {

    override fun invoke(error: String, code: Int) {
        onRequestError(error,code)
    }

    private fun onRequestError(error: String, code: Int) {
        state.parent.onError(error)
        state.parent.pageSupplier()
    }
}
