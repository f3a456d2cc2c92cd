// Stand-in for RxDownload4 (zlc.season.rxdownload4.downloader.utils): number formatting helpers.
package zlc.season.rxdownload4.downloader.utils

import java.math.BigDecimal
import java.math.RoundingMode

/** value rounded half-up to scale decimals, as text. */
fun decimal(value: Double, scale: Int): String {
    return BigDecimal(value).setScale(scale, RoundingMode.HALF_UP).toString()
}

/** Percentage of this in total, 0 when total is 0. */
infix fun Long.ratio(total: Long): Double {
    if (total <= 0) return 0.0
    return decimal(this * 100.0 / total, 2).toDouble()
}

fun Long.formatSize(): String {
    if (this < 0) return "0.00 B"
    val kb = this.toDouble() / 1024
    val mb = kb / 1024
    val gb = mb / 1024
    val tb = gb / 1024
    return when {
        tb >= 1 -> "${decimal(tb, 2)} TB"
        gb >= 1 -> "${decimal(gb, 2)} GB"
        mb >= 1 -> "${decimal(mb, 2)} MB"
        kb >= 1 -> "${decimal(kb, 2)} KB"
        else -> "${decimal(this.toDouble(), 2)} B"
    }
}
