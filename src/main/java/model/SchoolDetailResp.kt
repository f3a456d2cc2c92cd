/*
 * Plain class, not a data class, holding three nullable school text fields.
 */
package model

class SchoolDetailResp(
    val name:String? = null,
    val schoolCover:String? = null,
    val remark:String? = null
) {
}
