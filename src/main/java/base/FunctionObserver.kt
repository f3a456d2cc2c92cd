/*
 * Wraps a function as a lifecycle Observer that forwards each new value.
 */
package base

import androidx.lifecycle.Observer

internal class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(it: T) {
        function(it)
    }
}
