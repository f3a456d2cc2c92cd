/*
 * Helpers for running blocks on the main or IO dispatcher, each returning the launched Job so
 * callers can cancel it or register it under a tag with addPool. The executeAsyncTask variants
 * chain both: work runs on IO, then its result is handed to a block on the main thread.
 */
package util.coroutines

import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 通过Looper判断,是否在主线程
 */
fun isMainThread(): Boolean = (Looper.getMainLooper() == Looper.myLooper())

/**
 * Kotlin协程：在不同线程间切换
 *
 * @param doInIOThread 在IO线程需要处理的逻辑
 * @param doInUIThread 在UI线程需要处理的逻辑
 */
fun <T, R> executeAsyncTask(
    t: T,
    doInIOThread: (T) -> R,
    doInUIThread: (R) -> Unit
): Job {
    // Each call builds a fresh scope with no parent, so only the returned Job or a pool tag can
    // cancel it.
    return CoroutineScope(Dispatchers.Main).launch {
        // 通过协程切换到IO线程，并在该线程执行异步任务
        val result = withContext(Dispatchers.IO) {
            doInIOThread(t)
        }
        // 执行完毕后，自动切换回主线程，并处理结果
        doInUIThread(result)
    }
}

/**
 * Kotlin协程：在不同线程间切换
 *
 * @param doInIOThread   在IO线程需要处理的逻辑
 * @param doInUIThread   在UI线程需要处理的逻辑
 */
fun <R> executeAsyncTask(
    doInIOThread: () -> R,
    doInUIThread: (R) -> Unit
): Job {
    return CoroutineScope(Dispatchers.Main).launch {
        // 切IO线程，处理完成切回UI线程
        val result = withContext(Dispatchers.IO) {
            doInIOThread()
        }
        doInUIThread(result)
    }
}

/**
 * kotlin协程：快速在IO线程运行
 */
fun <T> doInIOThread(param: T, block: (T) -> Unit): Job {
    // GlobalScope jobs have no parent, so they run until the block ends unless cancelled through
    // the returned Job.
    return GlobalScope.launch(Dispatchers.IO) {
        block(param)
    }
}

/**
 * kotlin协程：快速在IO线程运行
 */
fun doInIOThread(block: () -> Unit): Job {
    return GlobalScope.launch(Dispatchers.IO) {
        block()
    }
}

/**
 * kotlin协程：快速在UI线程运行
 */
fun <T> doInUIThread(param: T, block: (T) -> Unit): Job {
    return GlobalScope.launch(Dispatchers.Main) {
        block(param)
    }
}

/**
 * kotlin协程：快速在UI线程运行
 */
fun doInUIThread(block: () -> Unit): Job {
    return GlobalScope.launch(Dispatchers.Main) {
        block()
    }
}

/**
 * Lets CoroutinePool.cancelJob(tag) cancel this job later while it is still active.
 */
fun Job.addPool(tag: String) {
    CoroutinePool.get().addJob(tag, this)
}
