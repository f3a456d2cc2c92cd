package com.easefun.polyv.cloudclass.chat;

/**
 * 负责处理拿到的信息
 */

public abstract class PolyvNewMessageListener2 implements PolyvNewMessageListener {
    /**
     * Does nothing here; subclasses implement the three-argument form and onDestroy instead.
     */
    @Override
    public void onNewMessage(String event, String textOrJson) {
    }

    /**
     * 收到新的聊天室事件信息
     * @param event 消息名称
     * @param textOrJson 消息json string
     * @param formatMsg 格式化后的msg
     */
    public abstract void onNewMessage(String event, String textOrJson, String formatMsg);
}
