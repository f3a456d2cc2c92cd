/*
 * 可关闭的协程作用域：包装给定的上下文，close() 时取消其中的 Job，可交给按 Closeable 释放资源的代码。
 */
package androidx.lifecycle

import java.io.Closeable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * 可关闭的协程作用域，关闭时取消上下文中的任务
 */
class CloseableCoroutineScope(context: CoroutineContext) : Closeable, CoroutineScope {
    override val coroutineContext: CoroutineContext = context
    override fun close() {
        // 若上下文里没有 Job，这里什么也不会取消。
        coroutineContext.cancel()
    }
}
