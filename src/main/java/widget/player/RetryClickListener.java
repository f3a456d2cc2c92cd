/*
 * Handles the retry click: it hides the error view first, then calls retryPlayListener only if one
 * is set.
 */
package widget.player;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final PolyvPlayerPlayErrorView errorView;

    RetryClickListener(PolyvPlayerPlayErrorView errorView) {
         this.errorView = errorView;
    }

    @Override
    public void onClick(View v) {
        errorView.hide();
        if (errorView.retryPlayListener != null) {
            errorView.retryPlayListener.onRetry();
        }
    }
}
