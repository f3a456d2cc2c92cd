/*
 * Static relay that forwards new chat messages and attachment progress updates to a single
 * IChatMsgCall, which subclasses or package code set. While no callback is set, both calls are
 * dropped. Setting a new callback replaces the old one.
 */
package ui.qiniu_live.qndroidimsdk;

public class PubChatMsgManager {

    protected static IChatMsgCall iChatMsgCall = null;

    public static void onNewMsg(RtmMessage rtmMessage) {
        if (iChatMsgCall != null)
            iChatMsgCall.onNewMsg(rtmMessage);
    }

    public static void onMsgAttachmentStatusChanged(String msgId, int process) {
        if (iChatMsgCall != null)
            iChatMsgCall.onMsgAttachmentStatusChanged(msgId, process);
    }

    protected interface IChatMsgCall {
        void onNewMsg(RtmMessage rtmMessage);

        void onMsgAttachmentStatusChanged(String msgId, int process);
    }
}
