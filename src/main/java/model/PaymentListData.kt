/*
 * One row of a multi-type list: the adapter reads getItemType, which returns currType, to pick how
 * to show the row.
 */
package model

import com.chad.library.adapter.base.entity.MultiItemEntity

class PaymentListData : MultiItemEntity {
  companion object {
    const val TITLE_TYPE = 1
    const val BLUE_CONTENT_TYPE = 2
    const val WHITE_CONTENT_TYPE = 3
  }

  var title: String = ""

  var blueContent: PaymentBill? = null

  var whiteContent: PaymentRecord? = null

  /**
   * Starts at 0, which matches none of the three type constants above.
   */
  var currType = 0

  override fun getItemType(): Int {
    return currType
  }
}
