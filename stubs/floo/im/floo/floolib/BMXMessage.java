// Stand-in for the MaxIM floo SDK (im.floo.floolib.BMXMessage): one chat message. The local
// server (BMXChatService) gives it its id and time when it is sent.
package im.floo.floolib;

public class BMXMessage {
    public enum MessageType {
        Single,
        Group,
        System
    }

    public enum ContentType {
        Text,
        Image,
        Voice,
        Video,
        File,
        Location,
        Command,
        Forward
    }

    long mMsgId;
    long mServerTimestamp;
    private final long mFromId;
    private final long mToId;
    private final MessageType mType;
    private final long mConversationId;
    private final String mContent;
    private final ContentType mContentType;
    private String mSenderName;

    private BMXMessage(long from, long to, MessageType type, long conversationId, String content, ContentType contentType) {
        mFromId = from;
        mToId = to;
        mType = type;
        mConversationId = conversationId;
        mContent = content;
        mContentType = contentType;
    }

    /** A text message from user `from` to `to` (a user, or a group for MessageType.Group). */
    public static BMXMessage createMessage(long from, long to, MessageType type, long conversationId, String content) {
        return new BMXMessage(from, to, type, conversationId, content, ContentType.Text);
    }

    public long msgId() {
        return mMsgId;
    }

    public long fromId() {
        return mFromId;
    }

    public long toId() {
        return mToId;
    }

    public MessageType type() {
        return mType;
    }

    public long conversationId() {
        return mConversationId;
    }

    public String content() {
        return mContent;
    }

    public ContentType contentType() {
        return mContentType;
    }

    public long serverTimestamp() {
        return mServerTimestamp;
    }

    public String senderName() {
        return mSenderName;
    }

    public void setSenderName(String senderName) {
        mSenderName = senderName;
    }
}
