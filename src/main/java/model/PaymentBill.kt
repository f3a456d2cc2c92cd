/*
 * Models a payment bill with optional child records; balance and studentId sit outside equals,
 * hashCode and copy.
 */
package model

data class PaymentBill(
    val payTitle: String? = null,
    val qianJiao: Float? = null,
    val shiJiao: String? = null,
    val yingJiao: String? = null,
    val youHui: String? = null,
    var voucherDetailsId: String? = null,
    val children: List<PaymentRecord?>? = null
) {
    var balance = 0f
    var studentId:String? = null
    /**
     * True when children is null or holds no records.
     */
    fun isWholeRadiusBg(): Boolean {
        return children == null || children.isEmpty()
    }
}
