/*
 * LiveData with chaining setters. The Property variants mutate the current value in place and
 * publish the same object again, so observers fire without building a new value. A null current
 * value is skipped.
 */
package base

import androidx.lifecycle.LiveData

open class BaseLiveData<T> : LiveData<T>() {

    fun setValue(setDataFun: () -> T): BaseLiveData<T> {
        value = setDataFun()
        return this
    }

    /**
     * This sets on the calling thread, as LiveData.setValue requires. Example: live
     * setValueProperty { it.count++ } bumps the field and notifies observers.
     */
    infix fun setValueProperty(setDataFun: (T) -> Unit): BaseLiveData<T> {
        value?.apply {
            setValue(setData(this, setDataFun))
        }
        return this
    }

    fun postValue(postValueFun: () -> T): BaseLiveData<T> {
        postValue(postValueFun())
        return this
    }

    /**
     * value is read on the calling thread and mutated there; only the notification is posted.
     */
    fun postValueProperty(postValueFun: (T) -> Unit): BaseLiveData<T> {
        value?.apply {
            postValue(setData(this, postValueFun))
        }
        return this
    }

    private fun setData(t: T, valueFun: (T) -> Unit): T {
        t.apply {
            valueFun(this)
        }
        return t
    }

}
