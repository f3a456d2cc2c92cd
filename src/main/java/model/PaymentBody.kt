/*
 * One student's payment entry; its numeric status code can be turned into a display label.
 */
package model

data class PaymentBody(
  val studentId: String? = null,
  val balance: Float? = null,
  val tenantId: Int? = null,
  val tenantUid: String? = null,
  val valid: Int? = null,
  val modelId: Int? = null,
  val modelName: String? = "",
  val levelName: String? = "",
  val specialtyName: String? = "",
  val schoolName: String? = null,
  val voucher: MutableList<PaymentBill>? = null
) {
  fun getValidDesc(): String {
    // Codes -1 to 6 map to fixed labels; null or any other code gives an empty string.
    return when (valid) {
      -1 -> "已失效"
      0 -> "等入学"
      1 -> "在读"
      2 -> "已毕业"
      3 -> "休学"
      4 -> "退学"
      5 -> "可毕业"
      6 -> "转学"
      else -> ""
    }
  }
}
