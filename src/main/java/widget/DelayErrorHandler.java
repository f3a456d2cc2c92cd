package widget;

import io.reactivex.functions.Consumer;

/** The delayed reset failed: resets the index bar at once. */
class DelayErrorHandler implements Consumer<Throwable> {
    private final SideBar bar;

    DelayErrorHandler(SideBar bar) {
        this.bar = bar;
    }

    @Override
    public void accept(Throwable throwable) {
        bar.mCurrentIndex = -1;
        bar.mStartTouching = false;
        bar.invalidate();
    }
}
