/*
 * Success handler for a delivery-records query: it passes a RecordsResponseHandler to the parent
 * view model's data holder and then installs a RecordsErrorHandler as the query's failure
 * callback.
 */
package ui.delivery_records

import http.api.BaseResponse
import http.api.QueryData
import model.DeliveryRecordsResp

class DeliveryRecordsSuccessCallback(val parent: RecordsQueryBuilder, val query: QueryData<DeliveryRecordsResp>) {
    fun onSuccess(it: DeliveryRecordsResp?, response: BaseResponse<DeliveryRecordsResp>) {
        parent.viewModel.dataLiveData.setValueProperty(RecordsResponseHandler(this, it))
        query.onFailFun = RecordsErrorHandler(this)
    }

}
