package util

/**
 * Joins answer lists: ["A","C"] with ',' gives "A,C"; a null list gives "".
 */
object ListStringUtil {
    fun listToString(list: List<String?>?, separator: Char): String =
        list?.joinToString(separator.toString()) { it ?: "" } ?: ""
}
