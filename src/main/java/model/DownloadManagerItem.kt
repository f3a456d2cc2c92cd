/*
 * Wraps a download Task with course data and turns its status into display values: a whole-number
 * percent, size text and a Chinese status label. The progress, progressDesc and curStatusDesc
 * fields are worked out once at construction from lastStatus. The cur* getters and status instead
 * build a task manager on each read and ask it for the live status. start and stop act on that
 * manager, then hand this item to a refresh callback through rxDelay. delete clears a preference
 * entry, deletes the task and removes the local mp4 file.
 */
package model

import contants.Constants
import java.io.File
import rx.rxDelay
import util.MD5Utils
import util.SharePreferenceUtil
import util.file.FileUtils
import util.createTaskManager
import util.getDownloadVideoFileSize
import util.videoIsDownload
import zlc.season.rxdownload4.downloader.task.Task
import zlc.season.rxdownload4.manager.Completed
import zlc.season.rxdownload4.manager.Deleted
import zlc.season.rxdownload4.manager.Downloading
import zlc.season.rxdownload4.manager.Failed
import zlc.season.rxdownload4.manager.Normal
import zlc.season.rxdownload4.manager.Paused
import zlc.season.rxdownload4.manager.Pending
import zlc.season.rxdownload4.manager.Started
import zlc.season.rxdownload4.manager.Status
import zlc.season.rxdownload4.manager.currentStatus
import zlc.season.rxdownload4.manager.delete
import zlc.season.rxdownload4.manager.start
import zlc.season.rxdownload4.manager.stop

/**
 * Description:创建下载任务的Bean
 */
data class DownloadManagerItem(val task: Task, var lastStatus: Status, var courseId: Int, var courseName: String? = null,
                               var courseCover: String? = null, var courseStatus: String? = null, var videoCover: String = ""
) {
    /**
     * 是否选中删除
     */
    var isSelectedDelete: Boolean? = null

    var isShowDeleteBtn: Boolean = false

    /**
     * 初始化进度
     */
    var progress: Int = initProgress()

    /**
     * 根据当前实际的下载大小来计算
     */
    var progressDesc: String = initProgressDesc()

    /**
     * 当前状态的描述
     */
    var curStatusDesc: String = getStatusDesc(lastStatus)


    /**
     * 初始化下载进度描述
     */
    private fun initProgressDesc(): String {
        // A finished download takes its size from the file lookup by url, not from the status
        // progress, and shows it after the size label.
        if (lastStatus is Completed) {
            //如果是完成的
            val size: String? = getDownloadVideoFileSize(task.url)
            return "大小：$size"
        }
        // Otherwise shows downloaded over total as formatted text, that is downloadSizeStr, a
        // slash, then totalSizeStr.
        return "${lastStatus.progress.downloadSizeStr()}/${lastStatus.progress.totalSizeStr()}"
    }

    /**
     * 初始化进度
     */
    private fun initProgress(): Int {
        return if (lastStatus is Completed) {
            100
        } else {
            // percent() is cut down by toInt, so 99.9 shows as 99; only Completed is set straight
            // to 100.
            lastStatus.progress.percent().toInt()
        }
    }

    /**
     * 返回当前状态的描述
     */
    val curStatus: String
        get() {
            // Each read asks a freshly built task manager for the live status, unlike
            // curStatusDesc, which keeps its construction value.
            val curStatus = task.createTaskManager().currentStatus()
            return getStatusDesc(curStatus)
        }

    /**
     * 返回当前进度
     */
    val curProgressDesc: String
        get() {
            val curStatus = task.createTaskManager().currentStatus()
            // Compares the formatted size strings, not byte counts; when they match, only the
            // total is shown after the size label.
            return if (curStatus.progress.downloadSizeStr() == curStatus.progress.totalSizeStr()) {
                "大小：${curStatus.progress.totalSizeStr()}"
            } else {
                "${curStatus.progress.downloadSizeStr()}/${curStatus.progress.totalSizeStr()}"
            }
        }

    /**
     * 返回当前执行的进度
     */
    val curProgress: Int
        get() {
            val curStatus = task.createTaskManager().currentStatus()
            return curStatus.progress.percent().toInt()
        }

    /**
     * 开启下载的任务
     */
    fun start() {
        task.createTaskManager().start()
        // After starting, rxDelay gets the value 2 and a StartedStatusRefresh holding this item;
        // stop does the same with StoppedStatusRefresh.
        rxDelay(
            2, callback = StartedStatusRefresh(
                this
            )
        )
    }

    /**
     * 暂停任务
     */
    fun stop() {
        task.createTaskManager().stop()
        rxDelay(
            2, callback = StoppedStatusRefresh(
                this
            )
        )
    }

    /**
     * 获取当前状态
     */
    val status: Status get() {
        return task.createTaskManager().currentStatus()
    }

    /**
     * 删除任务
     */
    fun delete() {
        // Stores false under the key "videoUrl" followed by the url, before the task itself is
        // deleted.
        SharePreferenceUtil.getInstance().setValue("videoUrl" + task.url, false)
        task.createTaskManager().delete()
        //删除本地文件
        val filePath =
            Constants.Path.DOWNLOAD_FILE_PATH + File.separator + MD5Utils.MD5(task.url) + ".mp4"
        // The removed file sits in the download directory and is named by the MD5 of the url plus
        // ".mp4".
        FileUtils.delFile(filePath)
    }

    /**
     * 获取该状态的描述。
     */
    private fun getStatusDesc(status: Status): String {
        var result = ""
        if (status is Pending) {
            //等待下载
            result = "等待下载"
        } else if (status is Started || status is Downloading) {
            //下载中
            result = "下载中"
        } else if (status is Paused) {
            result = "暂停下载"
        } else if (status is Completed || status is Normal) {
            // Completed and Normal get the finished label only when videoIsDownload holds for the
            // url; otherwise the text stays empty.
            result = if (task.url.videoIsDownload()) "下载完成" else ""
        } else if (status is Failed) {
            //下载失败
            result = "下载失败"
        } else if (status is Deleted) {
        }
        // Deleted and any status not matched above return the empty string.
        return result
    }
}
