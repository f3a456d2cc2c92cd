// Stand-in for the MaxIM floo SDK (im.floo.floolib.BMXChatServiceListener): receives the
// messages delivered to the user and the status of sent ones.
package im.floo.floolib;

public class BMXChatServiceListener {
    public BMXChatServiceListener() {
    }

    public void onReceive(BMXMessageList list) {
    }

    public void onStatusChanged(BMXMessage msg, BMXErrorCode error) {
    }

    public void onAttachmentStatusChanged(BMXMessage msg, BMXErrorCode error, int percent) {
    }
}
