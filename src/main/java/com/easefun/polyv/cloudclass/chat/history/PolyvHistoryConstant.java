/*
 * Groups the string constants that tell history message kinds apart, by uid value, message source
 * and message type.
 */
package com.easefun.polyv.cloudclass.chat.history;

/**
 * 历史消息的类型判断
 */
public class PolyvHistoryConstant {

    public static final String UID_REWARD = "1";
    public static final String UID_CUSTOMMSG = "2";

    public static final String MSGSOURCE_CHATIMG = "chatImg";
    public static final String MSGTYPE_CUSTOMMESSAGE = "customMessage";
}
