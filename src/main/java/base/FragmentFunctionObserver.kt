/*
 * 把 lambda 适配成 Observer，每次 onChanged 都把值交给该函数。
 */
package base

import androidx.lifecycle.Observer

internal class FragmentFunctionObserver<T>(private val function: (t: T) -> Unit) : Observer<T> {
    override fun onChanged(t: T) {
        function.invoke(t)
    }

}
