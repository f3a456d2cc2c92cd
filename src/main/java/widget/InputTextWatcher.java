/*
 * Hands each edit of one code box to its VerificationCodeView, naming that box, so the view
 * decides what comes next; only afterTextChanged does work.
 */
package widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/** A digit typed into a code box moves on to the next empty box. */
class InputTextWatcher implements TextWatcher {
    private final VerificationCodeView view;
    private final EditText editText;

    InputTextWatcher(VerificationCodeView view, EditText editText) {
        this.view = view;
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * This runs after every change, including deletions and setText calls, and passes the box's
     * whole current text.
     */
    @Override
    public void afterTextChanged(Editable s) {
        view.onSelectNext(s.toString(), editText);
    }
}
