/*
 * Issues the dealPay request with the amount, student, method and voucher. It hands the four
 * callbacks to OrderPayRequestConfigurer, whose configureRequest is what http uses to configure
 * the request.
 */
package ui.order_pay

import api.ApiService

import model.WeChatPayEntity

import unnamed.MainBaseViewModel

class OrderPayViewModel: MainBaseViewModel() {

    fun pay(money: String, studentId: String, payType: Int, voucherDetailId: String, weChatPay: (WeChatPayEntity?) -> Unit, aliPay: (String) -> Unit, balancePay: (String) -> Unit, payFail: (String) -> Unit){

        val stores = getApiStores<ApiService>().dealPay(money, studentId, payType, voucherDetailId)

        http(stores,OrderPayRequestConfigurer(aliPay,weChatPay,balancePay, payFail)::configureRequest)

    }
}
