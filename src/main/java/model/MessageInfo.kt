/*
 * Holds one page of a message listing: category entries, message entries and paging counts, all
 * defaulting to null.
 */
package model

data class MessageInfo(
        var types: List<TypeInfo>? = null,
        var data: List<DataInfo>? = null,
        var total: Int? = null,
        var pages: Int? = null,
        var pageNum: Int? = null) {

    /**
     * One message category; isSelected defaults to false and is never null.
     */
    data class TypeInfo(var num: Int? = null,
                        var type: Int? = null,
                        var name: String? = null,
                        var isSelected: Boolean = false) {
    }

    /**
     * One listed message; isReaded defaults to false, the other fields to null.
     */
    data class DataInfo(var msgId: Int? = null,
                        var type: Int? = null,
                        var subject: String? = null,
                        var content: String? = null,
                        var dateline: Long? = null,
                        var viewId: Int? = null,
                        var isReaded: Boolean = false)
}
