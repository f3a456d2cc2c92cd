package util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Date and time formatting. Server times (dateline etc.) may come in seconds or milliseconds:
 * values below 10^11 are taken as seconds.
 */
object DateUtil {

    private fun format(pattern: String, millis: Long): String =
        SimpleDateFormat(pattern, Locale.CHINA).format(Date(millis))

    private fun toMillis(time: Long): Long = if (time in 1 until 100_000_000_000L) time * 1000 else time

    /** Current time in milliseconds. */
    fun getTimeStamp(): Long = System.currentTimeMillis()

    /** Current time in seconds. */
    fun getTimeStampSecond(): Long = System.currentTimeMillis() / 1000

    /** "yyyy-MM-dd" */
    fun timeToDate(time: Long): String = format("yyyy-MM-dd", toMillis(time))

    /** "yyyy-MM-dd HH:mm" */
    fun timeToDateHm(time: Long): String = format("yyyy-MM-dd HH:mm", toMillis(time))

    /** "yyyy-MM-dd HH:mm:ss" */
    fun timeToWholeDate(time: Long): String = format("yyyy-MM-dd HH:mm:ss", toMillis(time))

    /** "HH:mm" */
    fun timeToHM(time: Long): String = format("HH:mm", toMillis(time))

    /** Now as "yyyy-MM-dd HH:mm:ss". */
    fun getSDFTimeCST(): String = format("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis())

    /** Today as "yyyy-MM-dd". */
    fun getSDFTimeYMd(): String = format("yyyy-MM-dd", System.currentTimeMillis())

    /** The date day days from today (negative: before), as "yyyy-MM-dd". */
    fun getOldDate(day: Int): String {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_MONTH, day)
        return format("yyyy-MM-dd", calendar.timeInMillis)
    }

    /** Weekday of a "yyyy-MM-dd" date, e.g. "星期一"; empty when the date cannot be read. */
    fun getWeek(date: String): String {
        val parsed = parse("yyyy-MM-dd", date) ?: return ""
        val calendar = Calendar.getInstance()
        calendar.time = parsed
        val weeks = arrayOf("星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六")
        return weeks[calendar.get(Calendar.DAY_OF_WEEK) - 1]
    }

    /** Last day of the month of a "yyyy-M-d" date, as "yyyy-MM-dd"; the input when unreadable. */
    fun getLastDayFromStr(date: String): String {
        val parsed = parse("yyyy-MM-dd", date) ?: return date
        val calendar = Calendar.getInstance()
        calendar.time = parsed
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
        return format("yyyy-MM-dd", calendar.timeInMillis)
    }

    fun isLeapYear(year: Int): Boolean = (year % 4 == 0 && year % 100 != 0) || year % 400 == 0

    /** Two digits: 5 -> "05". */
    fun fillZero(number: Int): String = if (number in 0..9) "0$number" else number.toString()

    /** Seconds as "HH:mm:ss". */
    fun toTimeHms(seconds: Long): String {
        val s = if (seconds < 0) 0 else seconds
        return "${fillZero((s / 3600).toInt())}:${fillZero((s % 3600 / 60).toInt())}:${fillZero((s % 60).toInt())}"
    }

    /** Seconds as "mm:ss" (minutes may pass 59). */
    fun toTimeMs(seconds: Long): String {
        val s = if (seconds < 0) 0 else seconds
        return "${fillZero((s / 60).toInt())}:${fillZero((s % 60).toInt())}"
    }

    /** A video length in seconds as "HH:mm:ss". */
    fun getTimeHms(seconds: Long): String = toTimeHms(seconds)

    /** "yyyy-MM-dd HH:mm:ss" text as "yyyy-MM-dd HH:mm"; empty for null, the input when unreadable. */
    fun getStrToTimeYMdHm(time: String?): String = reformat(time, "yyyy-MM-dd HH:mm")

    /** "yyyy-MM-dd HH:mm:ss" text as "HH:mm"; empty for null, the input when unreadable. */
    fun getStrToTimeHm(time: String?): String = reformat(time, "HH:mm")

    private fun reformat(time: String?, pattern: String): String {
        if (time.isNullOrEmpty()) return ""
        val parsed = parse("yyyy-MM-dd HH:mm:ss", time) ?: parse("yyyy-MM-dd HH:mm", time) ?: return time
        return SimpleDateFormat(pattern, Locale.CHINA).format(parsed)
    }

    private fun parse(pattern: String, text: String): Date? = try {
        SimpleDateFormat(pattern, Locale.CHINA).parse(text)
    } catch (e: ParseException) {
        null
    }
}
