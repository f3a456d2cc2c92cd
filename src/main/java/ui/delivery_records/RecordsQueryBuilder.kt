/*
 * Configures a delivery-records query by attaching a success callback that keeps a reference back
 * to this builder and its view model.
 */
package ui.delivery_records

import http.api.QueryData
import model.DeliveryRecordsResp

class RecordsQueryBuilder(val viewModel: RecordsViewModel, val page: Int, val onResult: (Boolean) -> Unit, val pageSupplier: () -> Unit, val onError: (String) -> Unit) : (QueryData<DeliveryRecordsResp>) -> Unit {
    /**
     * Invoking the builder as a function is the same as calling configure.
     */
    override fun invoke(query: QueryData<DeliveryRecordsResp>) = configure(query)
    fun configure(query: QueryData<DeliveryRecordsResp>) {
        query.onSuccessFun = DeliveryRecordsSuccessCallback(this, query)::onSuccess
    }
}
