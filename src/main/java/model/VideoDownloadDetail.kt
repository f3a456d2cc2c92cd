/*
 * Describes one downloadable video with its course details and controls its download through the
 * rxdownload4 task manager. Each call to action builds a Task from the current fields, asks the
 * manager for its status, and then starts or stops the download. getTotalSize turns the stored
 * byte count into display text.
 */
package model

import util.MD5Utils
import util.createTaskManager
import util.formatSize
import zlc.season.rxdownload4.downloader.task.Task
import zlc.season.rxdownload4.manager.Completed
import zlc.season.rxdownload4.manager.Deleted
import zlc.season.rxdownload4.manager.Downloading
import zlc.season.rxdownload4.manager.Failed
import zlc.season.rxdownload4.manager.Normal
import zlc.season.rxdownload4.manager.Paused
import zlc.season.rxdownload4.manager.Pending
import zlc.season.rxdownload4.manager.Started
import zlc.season.rxdownload4.manager.currentStatus
import zlc.season.rxdownload4.manager.start
import zlc.season.rxdownload4.manager.stop

data class VideoDownloadDetail(var videoName: String? = null, var videoSize: Long? = null, var videoUrl: String? = null, var videoBitrate: String? = null, var videoStatus: String? = null, var isSelected: Boolean? = null, var isDownLoading: Boolean? = null) {
    var courseId: Int = 0
    var courseName: String = ""
    var courseCover: String = ""
    var courseStatus: String = ""
    var videoCover: String = ""

    // Starts or stops the download depending on its current status.
    fun action() {

        // Null fields become empty strings. The save path is the MD5 of the URL plus ".mp4", so
        // the same URL always maps to the same file name.
        val taskManager = createTaskManager(
            task = Task(
                url = videoUrl ?: "",
                saveName = videoName ?: "",
                savePath = MD5Utils.MD5(videoUrl ?: "") + ".mp4",
                targetCourseId = courseId.toString(),
                targetCourseName = courseName,
                targetCourseCover = courseCover,
                targetCourseType = courseId,
                targetCourseStatus = courseStatus,
                videoBitrate = videoBitrate ?: "",
                targetCourseCoverUrl = videoCover
            )
        )

        // Completed tasks are left as they are, while failed or deleted tasks are started again
        // just like paused ones.
        when (taskManager.currentStatus()) {
            is Normal -> taskManager.start()
            is Pending -> taskManager.stop()
            is Started -> taskManager.stop()
            is Downloading -> taskManager.stop()
            is Paused -> taskManager.start()
            is Completed -> {
            }
            is Failed -> taskManager.start()
            is Deleted -> taskManager.start()
        }
    }

    /**
     * Returns an empty string when videoSize is null.
     */
    fun getTotalSize(): String = videoSize?.formatSize() ?: ""

}
