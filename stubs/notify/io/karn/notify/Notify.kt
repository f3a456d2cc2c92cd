// Stand-in for Notify (io.karn.notify.Notify): builds a notification with a small DSL
// (content, header, meta) and posts it.
package io.karn.notify

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

class Notify private constructor(internal val context: Context) {
    companion object {
        internal const val CHANNEL_ID = "application_notification"

        @JvmStatic
        fun with(context: Context): NotifyCreator = NotifyCreator(Notify(context.applicationContext))
    }
}

/** title and text of the notification */
class Content {
    var title: CharSequence? = null
    var text: CharSequence? = null
}

/** small icon and accent colour */
class Header {
    @DrawableRes
    var icon: Int = android.R.drawable.ic_dialog_info

    @ColorInt
    var color: Int = 0
}

/** what a tap does */
class Meta {
    var clickIntent: PendingIntent? = null
    var cancelOnClick: Boolean = true
}

class NotifyCreator internal constructor(private val notify: Notify) {
    private val content = Content()
    private val header = Header()
    private val meta = Meta()

    fun content(init: Content.() -> Unit): NotifyCreator = apply { content.init() }

    fun header(init: Header.() -> Unit): NotifyCreator = apply { header.init() }

    fun meta(init: Meta.() -> Unit): NotifyCreator = apply { meta.init() }

    /** Posts the notification and returns its id. */
    fun show(): Int {
        val context = notify.context
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(
                    NotificationChannel(Notify.CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_DEFAULT))
        }
        val builder = NotificationCompat.Builder(context, Notify.CHANNEL_ID)
                .setSmallIcon(header.icon)
                .setColor(header.color)
                .setContentTitle(content.title)
                .setContentText(content.text)
                .setAutoCancel(meta.cancelOnClick)
        meta.clickIntent?.let { builder.setContentIntent(it) }
        val id = (System.currentTimeMillis() % Int.MAX_VALUE).toInt()
        NotificationManagerCompat.from(context).notify(id, builder.build())
        return id
    }
}
