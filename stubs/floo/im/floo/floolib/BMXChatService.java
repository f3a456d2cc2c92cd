// Stand-in for the MaxIM floo SDK (im.floo.floolib.BMXChatService): the local server's message
// delivery. A message sent to a group reaches every chat listener of this client, the sender's
// own included (as the server's echo), once the sender is a member of the group; otherwise the
// listeners get its failed status. The local server keeps no message history.
package im.floo.floolib;

import java.util.ArrayList;
import java.util.List;

public class BMXChatService {
    private final BMXClient mClient;
    private final List<BMXChatServiceListener> mListeners = new ArrayList<>();
    private long mLastMsgId = 0;

    BMXChatService(BMXClient client) {
        mClient = client;
    }

    public synchronized void addChatListener(BMXChatServiceListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public synchronized void removeChatListener(BMXChatServiceListener listener) {
        mListeners.remove(listener);
    }

    private synchronized List<BMXChatServiceListener> listeners() {
        return new ArrayList<>(mListeners);
    }

    public void sendMessage(BMXMessage message) {
        BMXErrorCode code = BMXErrorCode.NotFound;
        if (message.fromId() != mClient.mUserId) {
            code = BMXErrorCode.UserNotLogin;
        } else if (message.type() == BMXMessage.MessageType.Group) {
            code = mClient.mGroupService.checkMember(message.toId(), message.fromId());
        }
        if (code != BMXErrorCode.NoError) {
            for (BMXChatServiceListener listener : listeners()) {
                listener.onStatusChanged(message, code);
            }
            return;
        }
        synchronized (this) {
            message.mMsgId = ++mLastMsgId;
        }
        message.mServerTimestamp = System.currentTimeMillis();
        BMXMessageList list = new BMXMessageList();
        list.add(message);
        for (BMXChatServiceListener listener : listeners()) {
            listener.onReceive(list);
        }
    }

    public void resendMessage(BMXMessage message) {
        sendMessage(message);
    }

    public void forwardMessage(BMXMessage message) {
        sendMessage(message);
    }

    public BMXErrorCode forwardMessage(BMXMessageList list, BMXConversation conversation, BMXMessage message) {
        for (int i = 0; i < list.size(); i++) {
            sendMessage(list.get(i));
        }
        return BMXErrorCode.NoError;
    }

    /**
     * Acks, read marks, recalls and removals do nothing in this stub, while the SDK's native
     * client passes them on to the server.
     */
    public void ackMessage(BMXMessage message) {
    }

    public void readAllMessage(BMXMessage message) {
    }

    public void recallMessage(BMXMessage message) {
    }

    public void removeMessage(BMXMessage message) {
    }

    public void removeMessage(BMXMessage message, boolean synchronizeDeviceForce) {
    }

    public BMXErrorCode getGroupAckMessageUserIdList(BMXMessage message, ListOfLongLong userIdList) {
        return BMXErrorCode.NoError;
    }

    /**
     * Both searches return NoError and leave result empty because nothing is stored here, whereas
     * the SDK searches the messages it keeps locally.
     */
    public BMXErrorCode searchMessages(String keywords, long refTime, long size, BMXMessageListList result) {
        return BMXErrorCode.NoError;
    }

    public BMXErrorCode searchMessages(String keywords, long refTime, long size, BMXMessageListList result, BMXConversation.Direction direction) {
        return BMXErrorCode.NoError;
    }
}
