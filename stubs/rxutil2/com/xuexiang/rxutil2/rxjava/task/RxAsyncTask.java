// Stand-in for RxUtil2 (com.xuexiang.rxutil2.rxjava.task.RxAsyncTask): work on an IO thread whose
// result is then handed to the UI thread.
package com.xuexiang.rxutil2.rxjava.task;

public abstract class RxAsyncTask<T, R> {
    private T mInData;
    private R mOutData;

    public RxAsyncTask(T inData) {
        mInData = inData;
    }

    public T getInData() {
        return mInData;
    }

    public R getOutData() {
        return mOutData;
    }

    public RxAsyncTask<T, R> setOutData(R outData) {
        mOutData = outData;
        return this;
    }

    /** Runs on an IO thread. */
    public abstract R doInIOThread(T t);

    /** Runs on the main thread with doInIOThread's result. */
    public abstract void doInUIThread(R r);
}
