// Stand-in for RxUtil2 (com.xuexiang.rxutil2.rxjava.task.RxIOTask): work for an IO thread.
package com.xuexiang.rxutil2.rxjava.task;

public abstract class RxIOTask<T> {
    private T mInData;

    public RxIOTask(T inData) {
        mInData = inData;
    }

    public T getInData() {
        return mInData;
    }

    public abstract Void doInIOThread(T t);
}
