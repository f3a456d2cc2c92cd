/*
 * A single payment record with optional fields, plus mutable per-row state.
 */
package model

data class PaymentRecord(
  val money: String? = null,
  val date: String? = null,
  val payTime: Long? = null,
  val payType: String? = null,
  val payTypeName: String? = null,
  val info: String? = null,
  val voucherId: String? = null,
  var studentstatus: Int? = null
) {
  /**
   * Body properties are left out of the generated equals, hashCode, toString and copy, so records
   * differing only here compare equal.
   */
  var studentId: String? = null
  var isRadiusBg = false
  var isClickProblemBtn = false
}
