/*
 * Turns TextWatcher into a builder: each setter stores one lambda, and the matching TextWatcher
 * override forwards its arguments to that lambda unchanged. Setters can be called in any order.
 * Calling one twice keeps only the last lambda. A callback that was never set is skipped, so the
 * event does nothing.
 */
package util.obj

import android.text.Editable
import android.text.TextWatcher

class TextWatcherObj : TextWatcher {

    private var _afterTextChanged: ((Editable?) -> Unit)? = null

    fun _afterTextChanged(func: (Editable?) -> Unit) {
        _afterTextChanged = func
    }

    override fun afterTextChanged(s: Editable?) {
        _afterTextChanged?.invoke(s)
    }

    private var _beforeTextChanged: ((CharSequence?, Int, Int, Int) -> Unit)? = null

    fun _beforeTextChanged(func: (CharSequence?, Int, Int, Int) -> Unit) {
        _beforeTextChanged = func
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        _beforeTextChanged?.invoke(s, start, count, after)
    }

    private var _onTextChanged: ((CharSequence?, Int, Int, Int) -> Unit)? = null

    fun _onTextChanged(func: (CharSequence?, Int, Int, Int) -> Unit) {
        _onTextChanged = func
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        _onTextChanged?.invoke(s, start, before, count)
    }
}
