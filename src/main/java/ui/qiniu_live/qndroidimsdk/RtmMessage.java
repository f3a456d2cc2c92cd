/*
 * Base for chat messages that carry sender, target and message ids, and each subclass supplies
 * getAction.
 */
package ui.qiniu_live.qndroidimsdk;

public abstract class RtmMessage {

    public String sendImId;
    public String sendImName;
    public String toImId;
    public String msgId;
    //附件处理状态
    public int attachmentProcess = -1;

    public abstract String getAction();

}
