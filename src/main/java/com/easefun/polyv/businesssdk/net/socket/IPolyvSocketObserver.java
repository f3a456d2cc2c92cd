/*
 * Callback that receives each pushed socket message as an event name plus raw data.
 */
package com.easefun.polyv.businesssdk.net.socket;

/**
 * 观察者
 */
public interface IPolyvSocketObserver {
    void processMessage(String event, String data);
}
