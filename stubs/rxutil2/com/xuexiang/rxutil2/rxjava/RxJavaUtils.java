// Stand-in for RxUtil2 (com.xuexiang.rxutil2.rxjava.RxJavaUtils): count down, delay and async task helpers.
package com.xuexiang.rxutil2.rxjava;

import com.xuexiang.rxutil2.rxjava.task.RxAsyncTask;

import java.util.concurrent.TimeUnit;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public final class RxJavaUtils {

    private RxJavaUtils() {
    }

    /** Emits the time left on the main thread: totalTime, totalTime - interval, ..., 0. */
    public static Flowable<Long> countDown(final long totalTime, final long interval, TimeUnit unit) {
        return Flowable.interval(0, interval, unit)
                .take(totalTime / interval + 1)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long passed) {
                        return totalTime - passed * interval;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** Calls consumer on the main thread after the delay. */
    public static Disposable delay(long delayTime, TimeUnit unit, Consumer<Long> consumer, Consumer<Throwable> errorConsumer) {
        return Flowable.timer(delayTime, unit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, errorConsumer);
    }

    /** doInIOThread on an IO thread, then doInUIThread with its result on the main thread. */
    public static <T, R> Disposable executeAsyncTask(final RxAsyncTask<T, R> task) {
        return Flowable.create(new RxTaskOnSubscribe<RxAsyncTask<T, R>>(task) {
            @Override
            public void subscribe(FlowableEmitter<RxAsyncTask<T, R>> emitter) {
                RxAsyncTask<T, R> asyncTask = getTask();
                asyncTask.setOutData(asyncTask.doInIOThread(asyncTask.getInData()));
                emitter.onNext(asyncTask);
                emitter.onComplete();
            }
        }, BackpressureStrategy.LATEST)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RxAsyncTask<T, R>>() {
                    @Override
                    public void accept(RxAsyncTask<T, R> asyncTask) {
                        asyncTask.doInUIThread(asyncTask.getOutData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }
}
