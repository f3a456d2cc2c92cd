/*
 * Merges one page of response records into the given list, then tells the parent whether the
 * loaded count equals the server's total.
 */
package ui.delivery_records

import model.DeliveryRecordsDetail
import model.DeliveryRecordsResp

internal class RecordsResponseHandler(private val state: DeliveryRecordsSuccessCallback, private val resp: DeliveryRecordsResp?) : (MutableList<DeliveryRecordsDetail>) -> Unit{

    override fun invoke(list: MutableList<DeliveryRecordsDetail>) {
        onResponseData(list)
    }

    private fun onResponseData(list: MutableList<DeliveryRecordsDetail>) {
        // Page 1 replaces the list and later pages append to it; for example, 15 rows plus a page
        // of 15 become 30.
        if (state.parent.page == 1) {
            list.clear()
        }
        val resultList = resp?.data ?: mutableListOf()
        list.addAll(resultList)
        // With no response, total is null, so this is true only when the data value is also null.
        val isEqual = state.parent.viewModel.dataLiveData.value?.size == resp?.total
        state.parent.onResult(isEqual)
        state.parent.pageSupplier()
    }
}
