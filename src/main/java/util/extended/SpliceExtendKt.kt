/*
 * Joins strings by appending the separator after each item and then removing one trailing
 * character.
 */
@file:JvmName("SpliceExtendKt")

package util.extended

/**
 * 拼接字符串
 *
 * division:分隔符
 *
 * return:逗号分割的字符
 */
fun List<String>.commaSpliceStr(division: String = ","): String {
    return with(StringBuilder()) {
        for (item in this@commaSpliceStr) {
            append(item)
            append(division)
        }
        // For example, ["a","b"] builds "a,b," and becomes "a,b", while an empty list stays ""
        // because its length is not above 1.
        if (toString().length > 1) {
            delete(length - 1, length).toString()
        } else {
            toString()
        }
    }
}
/**
 * 拼接字符串
 *
 * division:分隔符
 *
 * return:逗号分割的字符
 */
fun Array<String>.commaSpliceStr(division: String = ","): String {
    // Same steps as the List overload, using an explicit builder.
    val sb = StringBuilder()
    for (item in this) {
        sb.append(item)
        sb.append(division)
    }
    return if (sb.toString().length > 1) {
        sb.delete(sb.length - 1, sb.length).toString()
    } else sb.toString()

}
