package widget;

import android.view.MotionEvent;
import android.view.View;

/** A touch on any code box puts the cursor in the box being filled and shows the keyboard. */
class CodeBoxTouchListener implements View.OnTouchListener {
    private final VerificationCodeView view;

    CodeBoxTouchListener(VerificationCodeView view) {
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            view.currentEditext.requestFocus();
            view.showKeyboard(view.currentEditext);
        }
        return true;
    }
}
