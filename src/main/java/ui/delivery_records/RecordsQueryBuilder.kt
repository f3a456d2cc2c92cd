package ui.delivery_records

import http.api.QueryData
import model.DeliveryRecordsResp

class RecordsQueryBuilder(val viewModel: RecordsViewModel, val page: Int, val onResult: (msg: String?) -> Unit, val pageSupplier: () -> Int, val onError: (it: Int?) -> Unit) {
    fun configure(query: QueryData<DeliveryRecordsResp>) {
        // Each call binds a fresh callback holding this builder and this query.
        query.onSuccessFun = DeliveryRecordsSuccessCallback(this, query)::onSuccess
    }
}
