// Stand-in for RxDownload4 (zlc.season.rxdownload4.recorder.RxDownloadRecorder): reads the recorded
// tasks, delivered on the main thread.
package zlc.season.rxdownload4.recorder

import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import zlc.season.rxdownload4.appContext
import zlc.season.rxdownload4.manager.Downloading
import zlc.season.rxdownload4.manager.Paused
import zlc.season.rxdownload4.manager.Pending
import zlc.season.rxdownload4.manager.Started
import zlc.season.rxdownload4.manager.currentStatus
import zlc.season.rxdownload4.manager.existingManager

object RxDownloadRecorder {

    private val dao: TaskDao
        get() = TaskDataBase.getInstance(appContext()).taskDao()

    fun getAllTask(): Maybe<MutableList<TaskEntity>> {
        return dao.getAll()
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.mapTo(mutableListOf()) { entity -> entity.live() } }
    }

    fun getAllTaskWithExtraInfo(extraInfo: String): Maybe<MutableList<TaskEntity>> {
        return dao.getAllWithExtraInfo(extraInfo)
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.mapTo(mutableListOf()) { entity -> entity.live() } }
    }

    /**
     * A task running in this process reports its manager's task and status; one left running by an
     * earlier run of the app reports Paused.
     */
    private fun TaskEntity.live(): TaskEntity {
        val manager = existingManager(task)
        if (manager != null) {
            task = manager.task
            status = manager.currentStatus()
            progress = status.progress
        } else if (status is Pending || status is Started || status is Downloading) {
            status = Paused().also { it.progress = progress }
        }
        return this
    }
}
