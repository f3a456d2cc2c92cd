/*
 * Receives push SDK callbacks and turns pass-through message payloads into local notifications.
 * onReceiveMessageData decodes each payload as UTF-8 JSON into a PushBean inside an RxUITask. It
 * then calls showNotification, whose notification opens SplashActivity with the Extra attached
 * when tapped. onReceiveClientId saves the client id to shared preferences and sets a changed flag
 * when the id differs from the stored one. The other callbacks do nothing.
 */
package push

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.Log

import com.briteria.main.R
import com.igexin.sdk.GTIntentService
import com.igexin.sdk.message.GTCmdMessage
import com.igexin.sdk.message.GTNotificationMessage
import com.igexin.sdk.message.GTTransmitMessage
import com.xuexiang.rxutil2.rxjava.task.RxUITask

import contants.Constants

import io.karn.notify.Notify

import kotlin.text.Charsets

import rx.RxJavaUtils

import ui.splash.SplashActivity

import util.GsonUtil
import util.SharePreferenceUtil

/**
 *
 * 继承 GTIntentService 接收来自个推的消息<br>
 *
 *
 * onReceiveMessageData 处理透传消息<br>
 *
 * onReceiveClientId 接收 cid <br>
 *
 * onReceiveOnlineState cid 离线上线通知 <br>
 *
 * onReceiveCommandResult 各种事件处理回执 <br>
 *
 */
class GetuiIntentService : GTIntentService() {

    override fun onReceiveServicePid(context: Context, pid: Int) {

    }

    override fun onReceiveMessageData(context: Context, msg: GTTransmitMessage) {

        // The decoding and notification happen in the task's doInUIThread callback, not directly
        // in this method.
        RxJavaUtils.doInUIThread(object : RxUITask<GTTransmitMessage>(msg){
            override fun doInUIThread(data: GTTransmitMessage) {
                 val message = String(data.payload, Charsets.UTF_8)
                 // An empty payload is dropped, so no notification is shown.
                 when(message.isNotEmpty()){
                     true -> {
                         // A null parse result also shows nothing; a missing title or content
                         // becomes an empty string, and a missing extra becomes Extra() with all
                         // fields null.
                         GsonUtil.GsonToBean(message,PushBean::class.java)?.let { bean ->
                             showNotification(context,bean.title ?: "" ,bean.content ?: "" ,bean.extra ?: Extra())
                         }
                     }
                     false -> {}
                 }
            }
        })

    }

    private fun showNotification(context: Context, titles : String , content :String,extra: Extra){
        // Any failure while building or showing the notification is printed and not rethrown.
        try {
            Notify.with(context)
                    .content {
                        title = titles
                        text = content
                    }
                    .header {
                        icon = R.drawable.push_small
                        color = Color.parseColor("#FE614E")
                    }
                    .meta {
                        // The millisecond clock truncated to Int becomes the PendingIntent request
                        // code. Pushes posted in different milliseconds get separate
                        // PendingIntents, so each keeps its own extra.
                        val i = System.currentTimeMillis().toInt()
                        val intent = Intent(context, SplashActivity::class.java)
                        intent.putExtra(Constants.Key.PUSH_DATA,extra)
                        intent.action = "notification_message_playload"
                        clickIntent = PendingIntent.getActivity(context, i, intent ,0)
                    }.show()
        }catch (e : Exception){
            e.printStackTrace()
        }
    }

    override fun onReceiveClientId(context: Context, clientid: String) {
        Log.e("GTIntentService", "onReceiveClientId -> clientid = $clientid")
        // Only a new id differing from the stored one sets the changed flag and saves the id; an
        // equal id leaves both keys untouched.
        when(SharePreferenceUtil.getInstance().getValue(Constants.Key.CID,"") != clientid){
            true -> {
                SharePreferenceUtil.getInstance().setValue(Constants.Key.CID_IS_CHANGE,true)
                SharePreferenceUtil.getInstance().setValue(Constants.Key.CID,clientid)
            }
            false -> {}
        }

    }

    override fun onReceiveOnlineState(context: Context, online: Boolean) {}

    override fun onReceiveCommandResult(context: Context, cmdMessage: GTCmdMessage) {}

    override fun onNotificationMessageArrived(context: Context, msg: GTNotificationMessage) {}

    override fun onNotificationMessageClicked(context: Context, msg: GTNotificationMessage) {}



}
