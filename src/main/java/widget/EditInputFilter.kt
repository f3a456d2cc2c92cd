/*
 * Restricts typed input to a non-negative decimal below MAX_VALUE with at most PONTINT_LENGTH
 * digits after the point. Each inserted chunk is checked against the current text. Returning the
 * replaced range of dest rejects the chunk by keeping the text unchanged.
 */
package widget

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

class EditInputFilter : InputFilter {
    internal var p: Pattern
    var PONTINT_LENGTH: Int
    var MAX_VALUE: Int


    constructor(len: Int, maxvalue: Int = 1000000) {
        PONTINT_LENGTH = len
        MAX_VALUE = maxvalue
        p = Pattern.compile("[0-9]*")
    }

    override fun filter(src: CharSequence, start: Int, end: Int,
                        dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val oldtext = dest.toString()
        // An empty source, as in a deletion, returns null, which lets the change through as is.
        if ("" == src.toString()) {//删除等特殊字符，直接返回
            return null
        }
        val m = p.matcher(src)
        // Once the text holds a point, only digits pass. Before that, a lone "." is also allowed.
        if (oldtext.contains(".")) {
            if (!m.matches()) {
                return dest.subSequence(dstart, dend)
            }
        } else {
            if (!m.matches() && src.toString() != ".") {
                return dest.subSequence(dstart, dend)
            }
        }
        // A point typed into an empty field becomes "0.".
        if (oldtext.length == 0 && src.toString() == ".") {
            return "0."
        }
        if (src.toString() != "") {//在删除时，不需要判断
            // The value is built by appending src to the end of the old text. With the default
            // limit, old "99999" plus "9" gives 999999 and passes, and one more "9" is rejected.
            // Text of "00000" also blocks further input.
            val doldtext = java.lang.Double.parseDouble(oldtext + src.toString())
            if (doldtext >= MAX_VALUE || "00000" == oldtext) {
                return dest.subSequence(dstart, dend)
            }
            if (doldtext == MAX_VALUE.toDouble() && src.toString() == ".") {
                return dest.subSequence(dstart, dend)
            }

        }
        if (oldtext.contains(".")) {
            val index = oldtext.indexOf(".")
            // Digits after the point are counted as dend minus the point's index. With
            // PONTINT_LENGTH 2, typing at the end of "12.3" gives 4 - 2 = 2 and is accepted.
            // Typing at the end of "12.34" gives 3 and is rejected.
            val len = dend - index
            if (len > PONTINT_LENGTH) {
                return dest.subSequence(dstart, dend)
            }
        }

        return dest.subSequence(dstart, dend).toString() + src.toString()
    }


}
