/*
 * 把 lambda 适配成 Observer，每次 onChanged 都把值直接传给它。
 */
package base

import androidx.lifecycle.Observer

/**
 * 语法糖
 */
internal class ActivityFunctionObserver<T>(private val function: (t: T) -> Unit) : Observer<T> {
    override fun onChanged(t: T) {
        function.invoke(t)
    }
}
