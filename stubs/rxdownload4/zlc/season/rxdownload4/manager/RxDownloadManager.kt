// Stand-in for RxDownload4 (zlc.season.rxdownload4.manager top-level functions): one TaskManager
// per task, and start/stop/delete/currentStatus on it.
package zlc.season.rxdownload4.manager

import zlc.season.rxdownload4.downloader.task.Task

private val taskManagers = HashMap<Task, TaskManager>()

fun String.manager(
        notificationCreator: NotificationCreator = EmptyNotifier,
        recorder: TaskRecorder = EmptyRecorder
): TaskManager {
    return Task(this).manager(notificationCreator, recorder)
}

fun Task.manager(
        notificationCreator: NotificationCreator = EmptyNotifier,
        recorder: TaskRecorder = EmptyRecorder
): TaskManager {
    synchronized(taskManagers) {
        return taskManagers.getOrPut(this) { TaskManager(this, notificationCreator, recorder) }
    }
}

/** The live manager of a task, if one was made in this process. */
internal fun existingManager(task: Task): TaskManager? {
    synchronized(taskManagers) { return taskManagers[task] }
}

fun TaskManager.currentStatus(): Status = status

fun TaskManager.start() {
    innerStart()
}

fun TaskManager.stop() {
    innerStop()
}

fun TaskManager.delete() {
    innerDelete()
    synchronized(taskManagers) { taskManagers.remove(task) }
}

/** true for states in which nothing is running: Normal, Paused, Completed, Failed, Deleted. */
fun isEndStatus(status: Status): Boolean {
    return status is Normal || status is Paused || status is Completed || status is Failed || status is Deleted
}

private object EmptyNotifier : NotificationCreator {
    override fun init(task: Task) {}

    override fun notify(task: Task, status: Status) {}
}

private object EmptyRecorder : TaskRecorder {
    override fun load(task: Task): Status? = null

    override fun update(task: Task, status: Status) {}

    override fun delete(task: Task) {}
}
