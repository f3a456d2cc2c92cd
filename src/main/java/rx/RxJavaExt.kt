/*
 * Kotlin helpers over RxJava 2 and RxUtil2 for delayed, repeating, countdown and
 * background-then-UI work. The scheduling helpers return a Disposable that the caller keeps and
 * disposes to stop the work. Timer-based helpers deliver on the Android main thread and route
 * errors to printThrowable, which only logs them. addPool registers a Disposable under a tag in
 * the shared DisposablePool singleton, and dispose removes it by that tag.
 */
package rx

import base.BaseViewModel

import com.xuexiang.rxutil2.exception.RxException
import com.xuexiang.rxutil2.rxjava.DisposablePool
import com.xuexiang.rxutil2.rxjava.RxJavaUtils
import com.xuexiang.rxutil2.rxjava.task.RxAsyncTask
import com.xuexiang.rxutil2.subsciber.BaseSubscriber

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import util.extended.log

fun rxDelay(delayTime: Long, unit: TimeUnit = TimeUnit.SECONDS, callback: () -> Unit): Disposable {
    // callback runs on the main thread after the delay.
    return Flowable.timer(delayTime, unit)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ callback() }, ::printThrowable)
}

/**
 * JvmName avoids a JVM signature clash with rxDelay above, because the Long receiver compiles to
 * the same leading parameter.
 */
@JvmName("rxDelayAfter")
fun Long.rxDelay(unit: TimeUnit = TimeUnit.SECONDS, callback: () -> Unit): Disposable = rxDelay(this, unit, callback)


/**
 * 创建一个倒计时器
 * @param time 时间
 * @param unit 时间单位
 * @param next 下一个时间节点时执行
 * @param complete 完成后执行
 */
fun rxCountDown(
    time: Long,
    unit: TimeUnit? = TimeUnit.SECONDS,
    next: ((Long) -> Unit)? = null,
    complete: () -> Unit
): Disposable {
    // Ticks come in steps of 1 in the given unit, and a null unit falls back to seconds.
    return RxJavaUtils.countDown(time, 1, unit ?: TimeUnit.SECONDS)
        .subscribeWith(object : BaseSubscriber<Long?>() {

            public override fun onSuccess(data: Long?) {
                data?.let {
                    // A tick of 0 is handled as completion and is not passed to next; a null tick
                    // also calls complete.
                    if (0L == it) {
                        complete()
                        return
                    }
                    next?.invoke(it)
                    return
                } ?: complete()

            }

            public override fun onError(e: RxException?) {
                printThrowable(e)
            }
        })
}

/**
 * 执行异步任务
 */
fun <T, R> executeAsyncTask(data : T, ioTask: (T) -> R, uiTask: (R) -> Unit): Disposable {
    return RxJavaUtils.executeAsyncTask(
        object : RxAsyncTask<T, R>(data) {
            public override fun doInUIThread(result: R) {
                uiTask(result)
            }

            public override fun doInIOThread(t: T): R =
                  ioTask(t)
        })
}

/**
 * 执行异步任务
 */
fun <R> executeAsyncTask(ioTask: () -> R, uiTask: (R) -> Unit): Disposable {
    // Passes null as Void? so the one-argument overload can be reused, and the wrapper lambda
    // ignores it.
    return executeAsyncTask(null, ioTask = { _: Void? -> ioTask() }, uiTask)
}

/**
 * Runs block on the main thread.
 */
fun rxMainThread(block: () -> Unit): Disposable {
    return Flowable.just(Unit)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ block() }, ::printThrowable)
}

fun rxInterval(time: Long, unit: TimeUnit = TimeUnit.SECONDS, ioTask: () -> Unit): Disposable {
    // Initial delay 0 runs the block at once, then every time units on the main thread.
    return Flowable.interval(0, time, unit)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ ioTask() }, ::printThrowable)
}

private fun printThrowable(throwable: Throwable?) {
    throwable?.let { it.log {} }
}

/**
 * 添加管道
 */
infix fun Disposable.addPool(tagName: String) {
    DisposablePool.get().add(this, tagName)
}

/**
 * 取消订阅
 */
fun <R> BaseViewModel<R>.dispose(tagName: String) {
    // Removes the pool entry for tagName.
    DisposablePool.get().remove(tagName)
}
