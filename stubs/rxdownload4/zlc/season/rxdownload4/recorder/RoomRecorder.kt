// Stand-in for RxDownload4 (zlc.season.rxdownload4.recorder.RoomRecorder): records each task and its
// status in the task_record table, one write after another.
package zlc.season.rxdownload4.recorder

import io.reactivex.schedulers.Schedulers
import zlc.season.rxdownload4.appContext
import zlc.season.rxdownload4.downloader.task.Task
import zlc.season.rxdownload4.manager.Completed
import zlc.season.rxdownload4.manager.Deleted
import zlc.season.rxdownload4.manager.Downloading
import zlc.season.rxdownload4.manager.Pending
import zlc.season.rxdownload4.manager.Started
import zlc.season.rxdownload4.manager.Status
import zlc.season.rxdownload4.manager.TaskRecorder

class RoomRecorder : TaskRecorder {

    private val dao: TaskDao
        get() = TaskDataBase.getInstance(appContext()).taskDao()

    override fun load(task: Task): Status? {
        // after the writes already queued, so a record just deleted is not read back
        return dao.get(task.hashCode()).subscribeOn(Schedulers.single()).blockingGet()?.status
    }

    override fun update(task: Task, status: Status) {
        if (status is Deleted) return
        val running = status is Pending || status is Started || status is Downloading
        val entity = TaskEntity(task.hashCode(), task, status, status.progress, running)
        dao.insert(entity)
                .flatMap { id -> if (id == -1L) dao.update(entity) else io.reactivex.Maybe.just(1) }
                .subscribeOn(Schedulers.single())
                .subscribe({}, { it.printStackTrace() })
    }

    override fun delete(task: Task) {
        val entity = TaskEntity(task.hashCode(), task, Completed())
        dao.delete(entity)
                .subscribeOn(Schedulers.single())
                .subscribe({}, { it.printStackTrace() })
    }
}
