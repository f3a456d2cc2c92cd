package widget;

import android.view.View;

import java.util.List;

import model.ChapterDetail;

/** A recorded lesson row: marks it playing and plays its video. */
class ChildClickListener implements View.OnClickListener {
    private final GroupListView view;
    private final List<ChapterDetail> items;
    private final int childIndex;
    private final int parentIndex;

    ChildClickListener(GroupListView view, List<ChapterDetail> items, int childIndex, int parentIndex) {
        this.view = view;
        this.items = items;
        this.childIndex = childIndex;
        this.parentIndex = parentIndex;
    }

    @Override
    public void onClick(View v) {
        if (view.isCanClick && view.videoListener != null) {
            ChapterDetail item = items.get(childIndex);
            view.landSelectVideo(parentIndex, childIndex, 1);
            view.videoListener.selectVideo(item.getVideoId() == null ? 0 : item.getVideoId(),
                    item.getPeriodName() == null ? "" : item.getPeriodName(), item.getPeriodId() == null ? 0 : item.getPeriodId());
        }
    }
}
