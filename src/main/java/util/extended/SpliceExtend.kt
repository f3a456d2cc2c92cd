package util.extended

/**
 * Joins the strings with [division] after each one, then drops the last character
 * (the trailing separator) when the result is longer than one character.
 */
fun List<String>.commaSpliceStr(division:String=","):String{
    val str = StringBuilder()
    for(s in this){
        str.append(s)
        str.append(division)
    }
    // Only one character is cut, so ["a","b"] with ", " gives "a, b,"; a single empty string gives
    // "," unchanged.
    return if (str.toString().length > 1) {
        str.delete(str.length - 1, str.length).toString()
    } else str.toString()
}


/**
 * Joins the strings with [division] after each one, then drops the last character
 * (the trailing separator) when the result is longer than one character.
 */
fun Array<String>.commaSpliceStr(division:String=","): String {
    val str = StringBuilder()
    for (s in this) {
        str.append(s)
        str.append(division)
    }
    // Same trimming as the List version: one character, only when length exceeds 1.
    return if (str.toString().length > 1) {
        str.delete(str.length - 1, str.length).toString()
    } else {
        str.toString()
    }
}
