package ui.qiniu_live.qndroidimsdk

/**
 * Body of a public chat message: who sent it and its text. Sent as JSON inside an RtmTextMsg whose
 * action is action_pubText.
 */
class PubChatMsgModel {
    companion object {
        const val action_pubText = "pub_chat_text"
    }

    var senderId: String? = null

    var senderName: String? = null

    var msgContent: String? = null
}
