// Stand-in for RxDownload4 (zlc.season.rxdownload4.manager.TaskManager): runs one task's download
// over OkHttp into its file, keeps its status, posts its notification and records it.
package zlc.season.rxdownload4.manager

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import zlc.season.rxdownload4.downloader.Progress
import zlc.season.rxdownload4.downloader.task.Task

class TaskManager internal constructor(
        val task: Task,
        private val notificationCreator: NotificationCreator,
        private val recorder: TaskRecorder
) {
    @Volatile
    internal var status: Status = Normal()

    @Volatile
    private var running = false
    @Volatile
    private var call: Call? = null

    /** counts starts, so that a download stopped and started again runs only once */
    @Volatile
    private var generation = 0

    init {
        notificationCreator.init(task)
        val file = task.file()
        val recorded = recorder.load(task)
        status = when {
            recorded == null -> if (file.exists()) Completed().also {
                it.progress = Progress(file.length(), file.length())
            } else Normal()
            // a download that was running when the app ended goes on from where it stopped
            recorded is Pending || recorded is Started || recorded is Downloading -> Paused().also {
                it.progress = recorded.progress
            }
            recorded is Completed && !file.exists() -> Normal()
            else -> recorded
        }
    }

    internal fun innerStart() {
        if (running) return
        running = true
        val gen = ++generation
        emit(Pending(), status.progress)
        Completable.fromAction { download(gen) }
                .subscribeOn(Schedulers.io())
                .subscribe({
                    if (generation == gen) running = false
                }, { error ->
                    if (isCurrent(gen)) {
                        running = false
                        emit(Failed().also { it.throwable = error }, status.progress)
                    }
                })
    }

    internal fun innerStop() {
        if (!running) return
        running = false
        call?.cancel()
        emit(Paused(), status.progress)
    }

    internal fun innerDelete() {
        running = false
        call?.cancel()
        task.file().delete()
        tempFile().delete()
        emit(Deleted(), Progress())
        recorder.delete(task)
    }

    private fun tempFile() = File(task.file().path + ".download")

    private fun isCurrent(gen: Int) = running && generation == gen

    private fun download(gen: Int) {
        val file = task.file()
        if (file.exists()) {
            emit(Completed(), Progress(file.length(), file.length()))
            return
        }
        file.parentFile?.mkdirs()
        val temp = tempFile()
        var downloaded = if (temp.exists()) temp.length() else 0L
        val builder = Request.Builder().url(task.url)
        if (downloaded > 0) {
            builder.header("Range", "bytes=$downloaded-")
        }
        if (!isCurrent(gen)) return
        emit(Started(), Progress(downloaded, status.progress.totalSize))
        val newCall = client.newCall(builder.build())
        call = newCall
        if (!isCurrent(gen)) return
        // This stub fetches the file with one request read from start to end, unlike RxDownload4,
        // which can split a file whose server takes ranges into several parts fetched at once.
        newCall.execute().use { response ->
            if (!response.isSuccessful) {
                throw IOException("HTTP ${response.code} for ${task.url}")
            }
            if (response.code != 206) {
                downloaded = 0
            }
            val body = response.body ?: throw IOException("empty body for ${task.url}")
            val length = body.contentLength()
            val chunked = length < 0
            val total = if (chunked) 0L else downloaded + length
            var lastEmit = 0L
            FileOutputStream(temp, downloaded > 0).use { out ->
                body.byteStream().use { input ->
                    val buffer = ByteArray(8192)
                    while (true) {
                        if (!isCurrent(gen)) return
                        val read = input.read(buffer)
                        if (read == -1) break
                        out.write(buffer, 0, read)
                        downloaded += read
                        val now = System.currentTimeMillis()
                        if (now - lastEmit >= 500) {
                            lastEmit = now
                            emit(Downloading(), Progress(downloaded, total, chunked))
                        }
                    }
                }
            }
            if (!isCurrent(gen)) return
            if (!temp.renameTo(file)) {
                throw IOException("can not move ${temp.path} to ${file.path}")
            }
            emit(Completed(), Progress(downloaded, downloaded))
        }
    }

    private fun emit(newStatus: Status, progress: Progress) {
        newStatus.progress = progress
        status = newStatus
        notificationCreator.notify(task, newStatus)
        recorder.update(task, newStatus)
    }

    companion object {
        private val client: OkHttpClient by lazy { OkHttpClient() }
    }
}

/** Posts the notification that goes with a task's status. */
interface NotificationCreator {
    fun init(task: Task)

    fun notify(task: Task, status: Status)
}

/** Keeps a record of each task and its status. */
interface TaskRecorder {
    /** The recorded status of the task, or null when it has no record. */
    fun load(task: Task): Status?

    fun update(task: Task, status: Status)

    fun delete(task: Task)
}
