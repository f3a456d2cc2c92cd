/*
 * TimerTask run on the timer's own thread when the code is complete. It moves its work to the main
 * thread, hides the soft keyboard from the EditText's window, and then, if a listener is set,
 * passes it the VerificationCodeView's full code.
 */
package widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.TimerTask;

/** Runs when every code box is filled: hides the keyboard and hands the code to the listener. */
class ShowKeyboardTask extends TimerTask {
    private final VerificationCodeView view;
    private final EditText editText;

    ShowKeyboardTask(VerificationCodeView view, EditText editText) {
        this.view = view;
        this.editText = editText;
    }

    @Override
    public void run() {
        // Timer threads must not touch views, so everything is posted to the main looper's queue
        // and runs there in order.
        new Handler(Looper.getMainLooper()).post(() -> {
            InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            if (view.inputCompleteListener != null) {
                view.inputCompleteListener.inputComplete(view.getVerificationCode());
            }
        });
    }
}
