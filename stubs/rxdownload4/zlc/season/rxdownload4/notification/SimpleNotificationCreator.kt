// Stand-in for RxDownload4 (zlc.season.rxdownload4.notification.SimpleNotificationCreator): one
// system notification per task showing its state and progress.
package zlc.season.rxdownload4.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import zlc.season.rxdownload4.appContext
import zlc.season.rxdownload4.downloader.task.Task
import zlc.season.rxdownload4.manager.Completed
import zlc.season.rxdownload4.manager.Deleted
import zlc.season.rxdownload4.manager.Downloading
import zlc.season.rxdownload4.manager.Failed
import zlc.season.rxdownload4.manager.Normal
import zlc.season.rxdownload4.manager.NotificationCreator
import zlc.season.rxdownload4.manager.Paused
import zlc.season.rxdownload4.manager.Pending
import zlc.season.rxdownload4.manager.Started
import zlc.season.rxdownload4.manager.Status

class SimpleNotificationCreator : NotificationCreator {

    override fun init(task: Task) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = appContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(
                    NotificationChannel(CHANNEL_ID, "下载", NotificationManager.IMPORTANCE_LOW))
        }
    }

    override fun notify(task: Task, status: Status) {
        val manager = NotificationManagerCompat.from(appContext())
        val id = task.hashCode()
        val text = when (status) {
            is Normal, is Deleted -> {
                manager.cancel(id)
                return
            }
            is Pending -> "等待下载"
            is Started -> "开始下载"
            is Downloading -> "下载中 ${status.progress.downloadSizeStr()}/${status.progress.totalSizeStr()}"
            is Paused -> "已暂停"
            is Completed -> "下载完成"
            is Failed -> "下载失败"
        }
        // This stub sets only title, text and progress, unlike RxDownload4's notification, which
        // also carries buttons to start and stop the download.
        val builder = NotificationCompat.Builder(appContext(), CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(task.taskName)
                .setContentText(text)
                .setOnlyAlertOnce(true)
        if (status is Downloading || status is Started) {
            builder.setProgress(100, status.progress.percent().toInt(), status.progress.isChunked)
        }
        try {
            manager.notify(id, builder.build())
        } catch (e: SecurityException) {
            // notifications not allowed: the download goes on without one
        }
    }

    companion object {
        private const val CHANNEL_ID = "RxDownload"
    }
}
