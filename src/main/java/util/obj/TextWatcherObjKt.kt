/*
 * Configures a new TextWatcherObj with the lambda and adds it to the EditText.
 */
package util.obj

import android.widget.EditText

inline fun EditText._addTextChangedListener(func: TextWatcherObj.() -> Unit) =
        addTextChangedListener(TextWatcherObj().apply(func))
