/*
 * Lets a lambda serve as a lifecycle Observer, calling it with every changed value.
 */
package base

import androidx.lifecycle.Observer

internal class ValueObserver<T>(private val function:(T)->Unit) : Observer<T>{
    override fun onChanged(it: T) {
        function(it)
    }
}
