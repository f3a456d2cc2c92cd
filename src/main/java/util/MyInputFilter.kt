package util

import android.text.InputFilter
import android.text.Spanned

/**
 * Decimal input with at most digits places after the dot ("0." for a leading dot).
 */
class MyInputFilter(private val digits: Int) : InputFilter {
    override fun filter(
        source: CharSequence, start: Int, end: Int,
        dest: Spanned, dstart: Int, dend: Int
    ): CharSequence? {
        val input = source.subSequence(start, end).toString()
        if (input.isEmpty()) return null
        if (input == "." && dest.isEmpty()) return "0."
        val result = dest.substring(0, dstart) + input + dest.substring(dend)
        if (!Regex("^\\d*(\\.\\d{0,$digits})?$").matches(result)) return ""
        return null
    }
}
