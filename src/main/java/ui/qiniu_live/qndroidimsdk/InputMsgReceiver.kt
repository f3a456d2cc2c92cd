/*
 * Bridges the QN IM chat service and the app's chat handling for the current group. On
 * construction it registers a listener that keeps only messages addressed to UserInfoManager's
 * group. The listener parses text payloads into RtmTextMsg, stamps each with the IM message's own
 * id, sender and target, and passes it to PubChatMsgManager on the main dispatcher. buildMsg works
 * the other way: it wraps typed text, sends it to the group and hands the same message to
 * PubChatMsgManager directly. UserInfoManager's user and group must be set before either path
 * runs.
 */
package ui.qiniu_live.qndroidimsdk

import android.content.Context

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.alibaba.fastjson.JSON
import com.qiniu.droid.imsdk.QNIMClient

import im.floo.floolib.BMXChatServiceListener
import im.floo.floolib.BMXErrorCode
import im.floo.floolib.BMXMessage
import im.floo.floolib.BMXMessageList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import util.extended.toJson

/**
 * 输入消息
 */
class InputMsgReceiver constructor(val context: Context) : LifecycleObserver {
    /**
     * Kept in a field so the same instance can be removed in onDestroy.
     */
    private val mChatListener: BMXChatServiceListener = object : BMXChatServiceListener() {
        override fun onReceive(messages: BMXMessageList) {
            super.onReceive(messages)
            if (messages.isEmpty()) {
                return
            }
            // size() is converted to Int to drive the index loop over the batch.
            val count = messages.size().toInt()
            for (i in 0 until count) {
                val message: BMXMessage? = messages.get(i)
                if (message != null) {
                    var msg: RtmMessage? = null
                    //不是当前群的消息则结束处理
                    if (message.toId() != UserInfoManager.mIMGroup!!.im_group_id) {
                        // A message for another group is skipped, and the rest of the batch is
                        // still handled.
                        continue
                    }
                    //文本
                    if (message.contentType() == BMXMessage.ContentType.Text) {
                        // A payload that parses to null skips only that message.
                        val msgText =
                            JSON.parseObject(message.content(), RtmTextMsg::class.java)
                                ?: continue
                        msg = msgText
                    }
                    //用消息本身的属性覆盖
                    msg?.msgId = message.msgId().toString()
                    msg?.sendImId = message.fromId().toString()
                    msg?.sendImName = message.senderName()
                    msg?.toImId = message.toId().toString()
                    //发布消息
                    GlobalScope.launch(Dispatchers.Main) {
                        // Each message gets its own coroutine on the main dispatcher, so the
                        // listener returns without waiting for handling.
                        PubChatMsgManager.onNewMsg(msg)
                    }
                }
            }
        }

        // Status and attachment callbacks only defer to the base listener.
        override fun onStatusChanged(message: BMXMessage?, errorCode: BMXErrorCode?) {
            super.onStatusChanged(message, errorCode)
        }

        override fun onAttachmentStatusChanged(
            message: BMXMessage?,
            errorCode: BMXErrorCode?,
            progress: Int
        ) {
            super.onAttachmentStatusChanged(message, errorCode, progress)
        }
    }

    init {
        // Each instance registers once here and needs its own onDestroy call to be removed.
        QNIMClient.getChatManager().addChatListener(mChatListener)
    }

    /**
     * 构造信令文本消息
     * @param msgEdit String
     */
    fun buildMsg(msgEdit: String) {
        //步骤1. 创建信令信息的内容
        val pubChatMsgModel = PubChatMsgModel().apply {
            senderId = UserInfoManager.mIMUser?.im_uid.toString()
            senderName = UserInfoManager.mIMUser?.im_username
            msgContent = msgEdit
        }

        //步骤2. 创建信令消息
        val msg = RtmTextMsg(PubChatMsgModel.action_pubText, pubChatMsgModel.toJson())

        //步骤3. 创建消息
        val im_msg: BMXMessage = BMXMessage.createMessage(
            UserInfoManager.mIMUser!!.im_uid, UserInfoManager.mIMGroup!!.im_group_id,
            BMXMessage.MessageType.Group,
            UserInfoManager.mIMGroup!!.im_group_id,
            msg.toJson()
        )
        // Receivers read this back through senderName(), which the listener copies into
        // sendImName.
        im_msg.setSenderName(UserInfoManager.mIMUser?.im_username)
        //步骤4. 向目标房间发送消息
        QNIMClient.sendMessage(im_msg)
        // The local copy gets the same sender and target fields that incoming messages receive in
        // the listener, so both paths look alike to PubChatMsgManager. msgId is not set here.
        msg.sendImName = UserInfoManager.mIMUser?.im_username
        msg.toImId = UserInfoManager.mIMGroup!!.im_group_id.toString()
        msg.sendImId = UserInfoManager.mIMUser!!.im_uid.toString()


        //步骤5 发布消息处理
        PubChatMsgManager.onNewMsg(msg)
    }


    /**
     * Fires only after this object has been added as an observer of a Lifecycle. Otherwise the
     * chat listener stays registered.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        //在退出界面的时候清除掉监听
        QNIMClient.getChatManager().removeChatListener(mChatListener)
    }

}
