/*
 * One row in a multi-type list: getItemType returns currType, and the companion constants name
 * three row kinds.
 */
package model

import com.chad.library.adapter.base.entity.MultiItemEntity

class MineInfo : MultiItemEntity {
    companion object {
        const val HEAD_TYPE = 1
        const val ITEM_CONTENT_TYPE = 2
        const val ITEM_NO_LOGIN: Int = 3
    }

    /**
     * Defaults to 0, which matches none of the three constants.
     */
    var currType : Int = 0

    var headImage: String? = null
    var nickName: String? = null
    var gender: Int? = null
    var msgCount: Int? = null
    var helpUrl: String? = null
    var isShowMoney : Boolean? = false
    var isEmployee : Boolean? = true
    var isCardnumber :Boolean? = false
    override fun getItemType(): Int = currType
}
