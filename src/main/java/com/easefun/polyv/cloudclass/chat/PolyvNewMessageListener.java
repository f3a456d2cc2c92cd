package com.easefun.polyv.cloudclass.chat;

/**
 * 负责处理拿到的信息
 */

public interface PolyvNewMessageListener {
    /**
     * 收到新的聊天室事件信息
     * @param event 消息名称
     * @param textOrJson 消息json string
     */
    void onNewMessage(String event, String textOrJson);
    /**
     * Has no default body, so every implementer, including subclasses of PolyvNewMessageListener2,
     * must define it.
     */
    void onDestroy();
}
