// Stand-in for RxDownload4 (zlc.season.rxdownload4.downloader.Progress): bytes done and total.
package zlc.season.rxdownload4.downloader

import zlc.season.rxdownload4.downloader.utils.formatSize
import zlc.season.rxdownload4.downloader.utils.ratio

class Progress(
        var downloadSize: Long = 0,
        var totalSize: Long = 0,
        /** true when the server sent no length */
        var isChunked: Boolean = false
) {
    fun totalSizeStr(): String = totalSize.formatSize()

    fun downloadSizeStr(): String = downloadSize.formatSize()

    /** Percentage done, 0.0 to 100.0 (0 while the total is unknown). */
    fun percent(): Double {
        if (isChunked) return 0.0
        return downloadSize ratio totalSize
    }
}
