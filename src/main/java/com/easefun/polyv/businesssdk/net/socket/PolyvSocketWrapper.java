/*
 * A registry for the whole process that passes each pushed socket message to every registered
 * observer, in the order they were registered.
 */
package com.easefun.polyv.businesssdk.net.socket;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务端主动推送信息后，注册到观察者模式中
 */
public class PolyvSocketWrapper implements IPolyvSocketObserval {

    /**
     * register rejects duplicates, so each observer gets one callback per message.
     */
    private List<IPolyvSocketObserver> observers = new ArrayList<>();

    private static PolyvSocketWrapper socketWrapper;

    /**
     * The instance is created on the first call and reused after that.
     */
    public static PolyvSocketWrapper getInstance() {
        if (socketWrapper == null) {
            socketWrapper = new PolyvSocketWrapper();
        }
        return socketWrapper;
    }

    @Override
    public void register(IPolyvSocketObserver socketObserver) {
        if (observers.contains(socketObserver)) {
            return;
        }
        observers.add(socketObserver);
    }

    @Override
    public void remove(IPolyvSocketObserver socketObserver) {
        observers.remove(socketObserver);
    }

    @Override
    public void notifyMessage(String event, String data) {
        // Observers must not call register or remove inside processMessage: changing the list
        // during this loop makes the ArrayList iterator throw ConcurrentModificationException.
        for (IPolyvSocketObserver socketObserver : observers) {
            socketObserver.processMessage(event, data);
        }
    }

    @Override
    public void clear() {
        observers.clear();
    }
}
