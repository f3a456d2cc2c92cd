package widget;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

/** The delete key in a code box clears it and moves back. */
class DeleteKeyListener implements View.OnKeyListener {
    private final VerificationCodeView view;
    private final EditText editText;

    DeleteKeyListener(VerificationCodeView view, EditText editText) {
        this.view = view;
        this.editText = editText;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
            view.onKeyDelete(editText.getText().toString(), editText);
            return true;
        }
        return false;
    }
}
