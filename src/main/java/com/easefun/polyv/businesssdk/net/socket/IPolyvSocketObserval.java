/*
 * Subject side of an observer pattern for pushed socket messages: it registers, removes, notifies
 * or clears observers.
 */
package com.easefun.polyv.businesssdk.net.socket;

/**
 * 服务端主动推送信息后，注册到观察者模式中
 */
public interface IPolyvSocketObserval {

    void register(IPolyvSocketObserver socketObserver);

    void remove(IPolyvSocketObserver socketObserver);

    void notifyMessage(String event, String data);

    void clear();
}
