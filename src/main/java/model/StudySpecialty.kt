/*
 * Describes a specialty enrollment; getStatus maps the numeric valid code to a Chinese label.
 */
package model

data class StudySpecialty(
    val sid: Int? = null,
    val specialtyId: Int? = null,
    val specialtyCover: String? = null,
    var modelName: String? = null,
    var valid: Int? = null, //-1失效, 0等入学，1在读，2已毕业，3休学，4退学，5可毕业，6转学
    var specialtyName: String? = null,
    var levelName: String? = null,
    var schoolName: String? = null
) {
    fun getStatus(): String {
        // Codes -1 through 6 map to labels; null or any other value yields an empty string.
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
