package util

/**
 * Input checks for search words and ID card numbers.
 */
object RegexUtils {

    /** True when the text is one or more Latin letters only. */
    fun isOnlyLetter(text: String?): Boolean = text != null && Regex("^[A-Za-z]+$").matches(text)

    /** An 18-digit mainland ID card number: birth date and the check digit are verified. */
    fun isIDCard18(idCard: String?): Boolean {
        if (idCard == null) return false
        val id = idCard.trim().uppercase()
        if (!Regex("^[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[0-9X]$").matches(id)) {
            return false
        }
        val weights = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
        val checks = "10X98765432"
        var sum = 0
        for (i in 0 until 17) {
            sum += (id[i] - '0') * weights[i]
        }
        return checks[sum % 11] == id[17]
    }
}
