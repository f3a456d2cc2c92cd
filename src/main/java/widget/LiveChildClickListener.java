package widget;

import android.view.View;

import java.util.List;

import model.ChapterDetail;

/** A live lesson row that is live now: enters the live room with the chapter's pull URL. */
class LiveChildClickListener implements View.OnClickListener {
    private final GroupListView view;
    private final List<ChapterDetail> items;
    private final int childIndex;
    private final String pullUrl;

    LiveChildClickListener(GroupListView view, List<ChapterDetail> items, int childIndex, String pullUrl) {
        this.view = view;
        this.items = items;
        this.childIndex = childIndex;
        this.pullUrl = pullUrl;
    }

    @Override
    public void onClick(View v) {
        if (view.isCanClick && view.videoListener != null) {
            Integer periodId = items.get(childIndex).getPeriodId();
            view.videoListener.selectLive(periodId == null ? 0 : periodId, pullUrl);
        }
    }
}
