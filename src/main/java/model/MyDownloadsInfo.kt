/*
 * Groups one course's download entries with a running size total, which is exposed as a formatted
 * string.
 */
package model

import util.formatSize

data class MyDownloadsInfo(
        var courseStatus: String? = null,
        var courseCover: String? = null,
        var courseName: String? = null,
        var courseId: Int? = null,
        var myDownLoadHour: Int = 0,
        var myDownLoadSize:Long=0,
        var downData: List<DownloadManagerItem>? = null)
{
        /**
         * Has a custom getter with no backing field, so the text is rebuilt from myDownLoadSize on
         * every read.
         */
        val totalSize: String
                get() = myDownLoadSize.formatSize()
}
