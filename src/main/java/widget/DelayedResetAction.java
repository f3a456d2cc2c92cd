package widget;

import io.reactivex.functions.Consumer;

/** A moment after a tap on the index bar: drops the letter preview. */
class DelayedResetAction implements Consumer<Long> {
    private final SideBar bar;

    DelayedResetAction(SideBar bar) {
        this.bar = bar;
    }

    @Override
    public void accept(Long ignored) {
        bar.mCurrentIndex = -1;
        bar.mStartTouching = false;
        bar.invalidate();
    }
}
