/*
 * Shared callback for joining the chat room. It logs success, or shows a toast on failure, and
 * reads the group id from UserInfoManager, so mIMGroup must already be set.
 */
package ui.qiniu_live

import android.util.Log

import im.floo.BMXCallBack
import im.floo.floolib.BMXErrorCode

import ui.qiniu_live.qndroidimsdk.UserInfoManager

import util.toast

class JoinRoomCallback : BMXCallBack {
    companion object {
        val instance = JoinRoomCallback()
    }

    override fun onResult(code: BMXErrorCode?) {
        // GroupMemberExist counts as success, so joining a room the user is already in is not
        // reported as a failure.
        if (code == BMXErrorCode.NoError || code == BMXErrorCode.GroupMemberExist) {
            Log.d("mRoomName", " 加入聊天  加入聊天室成功  ${UserInfoManager.mIMGroup!!.im_group_id}")
        } else {
            toast("加入聊天室失败")
            Log.d("mRoomName", " 加入聊天    加入聊天室失败  ${UserInfoManager.mIMGroup!!.im_group_id}")
        }
    }
}
