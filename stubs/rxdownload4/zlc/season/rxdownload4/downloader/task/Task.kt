// Stand-in for RxDownload4 (zlc.season.rxdownload4.downloader.task.Task), customised with the
// course fields the app stores with each lesson download.
package zlc.season.rxdownload4.downloader.task

import java.io.File
import zlc.season.rxdownload4.DEFAULT_SAVE_PATH

/**
 * One download: the file is savePath/saveName. Two tasks with the same url are the same task.
 */
open class Task(
        var url: String,
        /** shown as the title of the download */
        var taskName: String = url.substringAfterLast('/'),
        var saveName: String = "",
        var savePath: String = DEFAULT_SAVE_PATH,
        /** the course id as text: downloads are looked up by it */
        var extraInfo: String = "",
        var courseName: String = "",
        var courseImageUrl: String = "",
        var courseId: Int = 0,
        var courseStatus: String = "",
        var videoBitrate: String = ""
) {
    /** cover of the lesson; kept in memory only */
    var videoCover: String = ""

    /**
     * The form the course player uses: saveName is the lesson title and savePath the file name in
     * the default download folder.
     */
    constructor(
            url: String,
            saveName: String,
            savePath: String,
            targetCourseId: String,
            targetCourseName: String,
            targetCourseCover: String,
            targetCourseType: Int,
            targetCourseStatus: String,
            videoBitrate: String,
            targetCourseCoverUrl: String
    ) : this(url, saveName, savePath, DEFAULT_SAVE_PATH, targetCourseId, targetCourseName,
            targetCourseCover, targetCourseType, targetCourseStatus, videoBitrate) {
        videoCover = targetCourseCoverUrl
    }

    fun file(): File {
        val name = if (saveName.isEmpty()) url.substringAfterLast('/').substringBefore('?') else saveName
        return File(savePath, name)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Task) return false
        return url == other.url
    }

    override fun hashCode(): Int = url.hashCode()
}
