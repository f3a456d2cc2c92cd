/*
 * Folds or unfolds one chapter's lesson list in GroupListView, taking the list's visibility as the
 * only record of whether it is open.
 */
package widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/** A chapter row: folds or unfolds its lessons and turns its arrow. */
class ParentClickListener implements View.OnClickListener {
    private final GroupListView view;
    private final ImageView arrow;
    private final LinearLayout childLayout;

    ParentClickListener(GroupListView view, ImageView arrow, LinearLayout childLayout) {
        this.view = view;
        this.arrow = arrow;
        this.childLayout = childLayout;
    }

    @Override
    public void onClick(View v) {
        // INVISIBLE and GONE both count as folded, so either opens on a click.
        boolean open = childLayout.getVisibility() != View.VISIBLE;
        childLayout.setVisibility(open ? View.VISIBLE : View.GONE);
        // An absolute angle keeps the arrow in step with the list after any number of clicks.
        arrow.setRotation(open ? 0 : -90);
    }
}
