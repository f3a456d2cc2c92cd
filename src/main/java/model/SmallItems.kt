/*
 * Mutable record tying item, question and small ids to detail text, a picture URL and a control
 * string.
 */
package model

data class SmallItems(
    var itemId: String? = null,
    var questionId : Int? = null,
    var smallId: Int? = null,
    var details: String? = null,//题目详情
    var picItemUrl: String? = null,
    var control: String? = null
)
