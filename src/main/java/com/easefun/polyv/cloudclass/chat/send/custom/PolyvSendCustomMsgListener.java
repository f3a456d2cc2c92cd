package com.easefun.polyv.cloudclass.chat.send.custom;

/**
 * 发送自定义消息监听器
 */
public interface PolyvSendCustomMsgListener {

    /**
     * 发送成功。
     */
    void onSuccess(Object data);

    /**
     * 发送失败
     *
     * @param errDetail 错误的code
     */
    void onSendFail(Object data, int errDetail);

    /**
     * 发送失败
     */
    void onSendFail(Object data, Throwable throwable);

}
