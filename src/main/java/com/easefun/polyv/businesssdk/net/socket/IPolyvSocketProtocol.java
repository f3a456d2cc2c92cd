/*
 * Contract for a socket client typed by its login payload. It connects with or without a token,
 * sends events, and must be disconnected to release the connection.
 */
package com.easefun.polyv.businesssdk.net.socket;

import com.easefun.polyv.businesssdk.model.net.PolyvSocketLoginBase;

public interface IPolyvSocketProtocol<T extends PolyvSocketLoginBase> {
    /**
     * 连接socket
     * 不再使用时需要调用{@link #disconnect()}，以避免内存泄漏
     */
     void connect(String token,T loginJson);

    void connect(T loginJson);

    /**
     * 断开连接
     */
    void disconnect();

    /**
     * 发送信息给服务器
     */
    void sendMessage(String event, Object... data);

}
