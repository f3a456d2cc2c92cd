package ui.qiniu_live.qndroidimsdk

/**
 * The IM user signed in on the live screen and the chat room (group) it chats in.
 */
object UserInfoManager {
    var mIMUser: IMUser? = null

    var mIMGroup: IMGroup? = null

    fun updateUserInfo(user: IMUser) {
        mIMUser = user
    }
}
