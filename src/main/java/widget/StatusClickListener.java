package widget;

import android.view.View;
import android.widget.Toast;

/** A live lesson row that can't be watched now (not started, no playback yet): tells its status. */
class StatusClickListener implements View.OnClickListener {
    private final GroupListView view;
    private final String status;

    StatusClickListener(GroupListView view, String status) {
        this.view = view;
        this.status = status;
    }

    @Override
    public void onClick(View v) {
        if (status != null && !status.isEmpty()) {
            Toast.makeText(view.getContext(), status, Toast.LENGTH_SHORT).show();
        }
    }
}
