package util

/**
 * 字符串工具
 */
object StringUtils {

    /**
     * 多个符串之间的拼装
     * @param splitChar
     * @param str 拼接核心字符串
     *
     */
    fun dealStrSplit(splitChar:String, vararg str:String?): String {
        var resultStr: String = ""
        for (item in str) {
            if (item != null && item.isNotEmpty()) {
                resultStr += splitChar + item
            }
        }
        if (resultStr.isNotEmpty()) {
            // For example, (",", "a", null, "b") builds ",a,b", and dropping the leading separator
            // gives "a,b". Null or empty items are skipped.
            resultStr = resultStr.substring(splitChar.length).trimEnd()
        }
        return resultStr
    }
}
