/*
 * Declares the chat-room contract. A client logs in to a channel with a user id and nickname, and
 * optionally a picture and a custom authorization. It then sends text, question, like, join and
 * custom messages, queries online state, and tears down with disconnect or destroy. Incoming
 * messages and connection changes reach callers through listeners added and removed in pairs.
 * Image and custom-message sending each take a single listener through a setter.
 */
package com.easefun.polyv.cloudclass.chat;

import com.easefun.polyv.cloudclass.chat.send.custom.PolyvBaseCustomEvent;
import com.easefun.polyv.cloudclass.chat.send.custom.PolyvSendCustomMsgListener;
import com.easefun.polyv.cloudclass.chat.send.img.PolyvSendChatImageListener;
import com.easefun.polyv.cloudclass.chat.send.img.PolyvSendLocalImgEvent;
import com.easefun.polyv.cloudclass.model.PolyvChatFunctionSwitchVO;

public interface IPolyvChatManager {

    /**
     * 登录聊天室
     *
     * @param channelId      频道id
     * @param userId         用户id
     * @param nickName       用户昵称
     * @param customAuth     自定义聊天鉴权
     */
    void login(String channelId, String userId, String nickName, PolyvChatAuthorization customAuth);

    /**
     * 登录聊天室
     *
     * @param channelId      频道id
     * @param userId         用户id
     * @param nickName       用户昵称
     */
    void login(String channelId, String userId, String nickName);

    /**
     * 登录聊天室
     *
     * @param channelId      频道id
     * @param userId         用户id
     * @param nickName       用户昵称
     * @param pic            用户头像
     */
    void login(String channelId, String userId, String nickName, String pic);

    /**
     * 登录聊天室
     *
     * @param channelId      频道id
     * @param userId         用户id
     * @param nickName       用户昵称
     * @param pic            用户头像
     * @param customAuth     自定义聊天鉴权
     */
    void login(String channelId, String userId, String nickName, String pic, PolyvChatAuthorization customAuth);

    void disconnect();

    void destroy();

    /**
     * Remove the same instance that was added, since the add and remove methods come in matching
     * pairs.
     */
    void addNewMessageListener(PolyvNewMessageListener newMessageListener);

    void removeNewMessageListener(PolyvNewMessageListener newMessageListener);

    void addConnectStatusListener(PolyvConnectStatusListener connectStatusListener);

    void removeConnectStatusListener(PolyvConnectStatusListener connectStatusListener);

    boolean isOnline();

    int getConnectStatus();

    int getOnlineCount();

    PolyvChatFunctionSwitchVO getChatFunctionSwitchVO();

    // 判断能否发消息
    int canSendMessageStatus(boolean needJudgeMuteAll);

    /**
     * Use this overload in place of the deprecated one-argument form below, which takes no target
     * picture URL.
     */
    void sendChatImage(PolyvSendLocalImgEvent event, String targetPicUrl);

    @Deprecated
    void sendChatImage(PolyvSendLocalImgEvent event);

    void setSendChatImageListener(PolyvSendChatImageListener sendChatImageListener);

    /**
     * Like sendQuestionMessage, sendLookAtMeMessage, sendLikes and sendJoinRequestMessage, this
     * returns an int rather than void.
     */
    int sendChatMessage(PolyvLocalMessage localMessage);

    void sendScoketMessage(String event, Object msg);

    int sendQuestionMessage(PolyvQuestionMessage questionMessage);

    int sendLookAtMeMessage();

    /**
     * Both deprecated overloads leave out the nickname, and their replacements, sendLikes(String)
     * and sendLikes(int, String), add it.
     */
    @Deprecated
    int sendLikes();

    int sendLikes(String nickName);

    @Deprecated
    int sendLikes(int onlineCount);

    int sendLikes(int onlineCount, String nickName);

    /**
     * One overload takes only a status string, and the other takes a message type plus a flag for
     * events that do not come from the user list. Both return boolean rather than int.
     */
    boolean sendJoinLeave(String status);

    boolean sendJoinLeave(String msgType, boolean notFromUserList);

    int sendJoinRequestMessage(String nickName);

    void sendJoinSuccessMessage(String user1, String user2);

    /**
     * This is a single listener slot, as with setSendChatImageListener. The DataBean type
     * parameter on sendCustomMsg lets each custom event carry its own payload type.
     */
    void setSendCustomMsgListener(PolyvSendCustomMsgListener sendCustomMsgListener);

    <DataBean> void sendCustomMsg(PolyvBaseCustomEvent<DataBean> customMsg);
}
