// Stand-in for RxUtil2 (com.xuexiang.rxutil2.subsciber.BaseSubscriber): a disposable subscriber that
// reports each item to onSuccess and a failure to onError(RxException).
package com.xuexiang.rxutil2.subsciber;

import com.xuexiang.rxutil2.exception.RxException;

import io.reactivex.subscribers.DisposableSubscriber;

public abstract class BaseSubscriber<T> extends DisposableSubscriber<T> {

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public final void onError(Throwable e) {
        onError(e instanceof RxException ? (RxException) e : new RxException(e));
    }

    @Override
    public void onComplete() {
    }

    protected abstract void onSuccess(T t);

    public abstract void onError(RxException e);
}
