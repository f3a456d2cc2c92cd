// Stand-in for RxDownload4 (zlc.season.rxdownload4.recorder.TaskEntity): one row of task_record.
package zlc.season.rxdownload4.recorder

import zlc.season.rxdownload4.downloader.Progress
import zlc.season.rxdownload4.downloader.task.Task
import zlc.season.rxdownload4.manager.Status

class TaskEntity(
        var id: Int,
        var task: Task,
        var status: Status,
        var progress: Progress = Progress(),
        var abnormalExit: Boolean = false
) {
    init {
        status.progress = progress
    }
}
