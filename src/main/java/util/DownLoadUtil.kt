/*
 * Helpers around rxdownload4 that build a TaskManager for a URL or a Task, with a simple
 * notification creator and a Room-backed recorder. They also format byte counts and locate
 * downloaded videos. A video is looked up at DOWNLOAD_FILE_PATH, then the MD5Utils.MD5 value of
 * its URL plus ".mp4", and each lookup rebuilds that same path.
 */
package util

import contants.Constants
import java.io.File
import util.file.FileUtils
import zlc.season.rxdownload4.downloader.task.Task
import zlc.season.rxdownload4.downloader.utils.decimal
import zlc.season.rxdownload4.manager.TaskManager
import zlc.season.rxdownload4.manager.manager
import zlc.season.rxdownload4.notification.SimpleNotificationCreator
import zlc.season.rxdownload4.recorder.RoomRecorder

fun String.createTaskManager(): TaskManager {
    return this.manager(
        notificationCreator = SimpleNotificationCreator(),
        recorder = RoomRecorder()
    )
}

fun Task.createTaskManager(): TaskManager {
    return this.manager(
        notificationCreator = SimpleNotificationCreator(),
        recorder = RoomRecorder()
    )
}

/**
 * JvmName is needed because this function and the Task extension compile to the same JVM
 * signature; the same holds for the three wrappers below.
 */
@JvmName("createTaskManagerOf")
fun createTaskManager(task: Task): TaskManager = task.createTaskManager()

fun Long.formatSize(): String {
    // A negative size throws IllegalArgumentException, while zero falls through to bytes.
    require(this >= 0) { "Size must larger than 0." }

    val b = this.toDouble()
    val kb = this.toDouble() / 1024
    val mb = this.toDouble() / 1024 / 1024
    val gb = this.toDouble() / 1024 / 1024 / 1024
    val tb = this.toDouble() / 1024 / 1024 / 1024 / 1024

    // The largest unit whose value reaches 1 wins: 1536 gives kb = 1.5 and mb below 1, so the
    // result is shown in KB to two decimals.
    return when {
        tb >= 1 -> "${decimal(tb, 2)} TB"
        gb >= 1 -> "${decimal(gb, 2)} GB"
        mb >= 1 -> "${decimal(mb, 2)} MB"
        kb >= 1 -> "${decimal(kb, 2)} KB"
        else -> "${decimal(b, 2)} B"
    }
}

fun String.videoIsDownload(): Boolean{
    val filePath =Constants.Path.DOWNLOAD_FILE_PATH + File.separator + MD5Utils.MD5(this) + ".mp4"
    return FileUtils.fileIsExists(filePath)
}

fun String.getDownloadVideo(): String{
    return "file://" + Constants.Path.DOWNLOAD_FILE_PATH + File.separator + MD5Utils.MD5(this) + ".mp4"
}

@JvmName("videoIsDownloadOf") fun videoIsDownload(url: String): Boolean = url.videoIsDownload()

@JvmName("getDownloadVideoOf") fun getDownloadVideo(url: String): String = url.getDownloadVideo()

@JvmName("getDownloadVideoFileSizeOf") fun getDownloadVideoFileSize(url: String): String = url.getDownloadVideoFileSize()

fun String.getDownloadVideoFileSize(): String{
    val file = File(Constants.Path.DOWNLOAD_FILE_PATH + File.separator + MD5Utils.MD5(this) + ".mp4")
    if (file.exists() && file.isFile){
        return file.length().formatSize()
    } else {
        // A missing file yields "0B" without calling formatSize.
        return "0B"
    }
}

fun String.getDownloadFileSize(): Long{
    val file = File(Constants.Path.DOWNLOAD_FILE_PATH + File.separator + MD5Utils.MD5(this) + ".mp4")
    if (file.exists() && file.isFile){
        return file.length()
    } else {
        return 0
    }
}
