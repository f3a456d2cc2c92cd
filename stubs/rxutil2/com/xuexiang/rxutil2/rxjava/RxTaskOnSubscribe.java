// Stand-in for RxUtil2 (com.xuexiang.rxutil2.rxjava.RxTaskOnSubscribe): a Flowable source that carries a task.
package com.xuexiang.rxutil2.rxjava;

import io.reactivex.FlowableOnSubscribe;

public abstract class RxTaskOnSubscribe<T> implements FlowableOnSubscribe<T> {
    private T mTask;

    public RxTaskOnSubscribe(T task) {
        mTask = task;
    }

    public T getTask() {
        return mTask;
    }

    public RxTaskOnSubscribe setTask(T task) {
        mTask = task;
        return this;
    }
}
