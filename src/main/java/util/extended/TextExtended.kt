package util.extended

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

/**
 * This text, or default when it is null or empty.
 */
fun String?.nil(default: String): String = if (isNullOrEmpty()) default else this

/**
 * Colours the characters from colorLocation up to (not including) length. Spans already on the
 * text are kept.
 */
fun CharSequence.formatStringColor(color: Int, colorLocation: Int, length: Int): SpannableString {
    return SpannableString(this).also {
        it.setSpan(ForegroundColorSpan(color), colorLocation, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

/**
 * formatStringColor(content, color, start, end): the same with the text first.
 */
@JvmName("formatContentColor")
fun formatStringColor(content: CharSequence, color: Int, start: Int, end: Int): SpannableString =
    content.formatStringColor(color, start, end)

/**
 * Bold from start up to (not including) end.
 */
fun CharSequence.formatStringBold(start: Int, end: Int): SpannableString {
    return SpannableString(this).also {
        it.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

/**
 * Text size in dp from start up to (not including) end.
 */
fun CharSequence.setSpanFontSize(start: Int, end: Int, size: Int): SpannableString {
    return SpannableString(this).also {
        it.setSpan(AbsoluteSizeSpan(size, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

/**
 * setSpanFontSize(content, start, end, size): the same with the text first.
 */
@JvmName("setContentFontSize")
fun setSpanFontSize(content: CharSequence, start: Int, end: Int, size: Int): SpannableString =
    content.setSpanFontSize(start, end, size)
