package ui.qiniu_live.qndroidimsdk;

/**
 * Text signalling message: an action and its content (JSON of the action's model), sent as the
 * IM message's content.
 */
public class RtmTextMsg extends RtmMessage {

    public String action;
    public String msgContent;

    public RtmTextMsg() {
    }

    public RtmTextMsg(String action, String msgContent) {
        this.action = action;
        this.msgContent = msgContent;
    }

    @Override
    public String getAction() {
        return action;
    }
}
