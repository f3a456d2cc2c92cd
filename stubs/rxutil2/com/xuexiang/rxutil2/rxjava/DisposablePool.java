// Stand-in for RxUtil2 (com.xuexiang.rxutil2.rxjava.DisposablePool): subscriptions kept under a tag
// so they can be disposed together.
package com.xuexiang.rxutil2.rxjava;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public final class DisposablePool {
    private static final DisposablePool INSTANCE = new DisposablePool();

    private final Map<String, CompositeDisposable> mPool = new HashMap<>();

    private DisposablePool() {
    }

    public static DisposablePool get() {
        return INSTANCE;
    }

    public synchronized Disposable add(Disposable disposable, String tagName) {
        CompositeDisposable composite = mPool.get(tagName);
        if (composite == null) {
            composite = new CompositeDisposable();
            mPool.put(tagName, composite);
        }
        composite.add(disposable);
        return disposable;
    }

    /** Disposes everything added under tagName. */
    public synchronized void remove(String tagName) {
        CompositeDisposable composite = mPool.remove(tagName);
        if (composite != null) {
            composite.dispose();
        }
    }
}
