/*
 * Holds the payment list as LiveData and fills it from the server. getMyPaymentInfo sends the
 * query with the caller's callbacks, and getBodyInfoSuc flattens the returned body into title,
 * bill and record rows. dealPaymentProblem sends a record's answer and reports back through plain
 * callbacks.
 */
package ui.my_payment

import base.BaseLiveData

import model.PaymentBody
import model.PaymentHead
import model.PaymentListData

import unnamed.MainBaseViewModel

class MyPaymentViewModel : MainBaseViewModel() {
    val dataLiveData = BaseLiveData<MutableList<PaymentListData>>()

    init {
        // Starts as an empty list so the activity can build its adapter before any data arrives.
        dataLiveData.setValue { mutableListOf() }
    }

    fun getMyPaymentInfo(getHeadInfoSuc: (PaymentHead) -> Unit, getInfoFail: (String) -> Unit) {
        http(apiStores.getMyPaymentInfo(), PaymentInfoQueryConfigurator(this, getHeadInfoSuc, getInfoFail))
    }

    internal fun getBodyInfoSuc(bodyData: List<PaymentBody>?) {
        // Cleared first so a repeated fetch replaces the rows instead of adding to them. A null
        // body leaves the list empty.
        dataLiveData.setValueProperty { it.clear() }
        bodyData?.forEach { paymentBody ->
            val tempList = mutableListOf<PaymentListData>()
            // Each body yields a title row, then for each voucher a bill row followed by its
            // records. For example, 2 vouchers of 3 records each give 1 + 2 + 6 = 9 rows.
            tempList.add(PaymentListData().apply {
                currType = 1
                title = paymentBody.modelName + paymentBody.levelName + "-" + paymentBody.specialtyName + " (" + paymentBody.getValidDesc() + ")"
            })
            paymentBody.voucher?.forEach { paymentBill ->
                tempList.add(PaymentListData().apply {
                    currType = 2
                    paymentBill.balance = paymentBody.balance ?: 0f
                    paymentBill.studentId = paymentBody.studentId ?: ""
                    blueContent = paymentBill
                })
                paymentBill.children?.forEachIndexed { index, paymentRecord ->
                    tempList.add(PaymentListData().apply {
                        currType = 3
                        paymentRecord?.studentId = paymentBody.studentId ?: ""
                        // Flags only the last record of each bill, which the adapter uses to close
                        // that group.
                        if (index == (paymentBill.children?.size ?: 0) - 1) {
                            paymentRecord?.isRadiusBg = true
                        }
                        whiteContent = paymentRecord
                    })
                }
            }
            dataLiveData.setValueProperty { it.addAll(tempList) }
        }
    }

    fun dealPaymentProblem(type: Int, voucherId: String, studentId: String, dealSuc: () -> Unit, dealFail: (String) -> Unit) {
        http(apiStores.dealPaymentProblem(type, voucherId, studentId)) {
            onSuccess {
                dealSuc()
            }
            onFail {
                dealFail(it)
            }
        }
    }
}
