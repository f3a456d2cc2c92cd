/*
 * Drives the auxiliary view's once-per-second countdowns on the given looper. Message 1 counts
 * down an advertisement and message 2 a teaser; each re-sends itself after 1000 ms until its
 * counter reaches zero, then ends auxiliary play. Message 12 ends play at once, choosing the end
 * callback by playStage. All state lives in the view's fields.
 */
package com.easefun.polyvsdk.video.auxiliary;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

class CountDownHandler extends Handler {
    final PolyvAuxiliaryVideoView view;

    CountDownHandler(PolyvAuxiliaryVideoView polyvAuxiliaryVideoView, Looper looper) {
        super(looper);
        this.view = polyvAuxiliaryVideoView;
    }

    public void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                // 广告倒计时
                if (view.paused) {
                    // While paused, the counter is left untouched and the tick is re-sent, so
                    // pausing freezes the countdown without losing it.
                    view.countDownHandler.sendEmptyMessageDelayed(1, 1000);
                    return;
                } else if (view.remindTime > 0 && view.advertisementCountDown <= view.remindTime && view.remindEnabled && view.advertisementRemindEnabled && !view.reminded) {
                    view.reminded = true;
                    view.callOnRemindCallbackListener();
                }
                // The listener sees the value before it is decremented. A countdown of 3 reports
                // 3, 2 and 1, and the fourth tick, at 0, ends play.
                if (view.advertisementCountDown > 0) {
                    view.callOnAdvertisementCountDownListenerCountDown(view.advertisementCountDown);
                    view.advertisementCountDown = view.advertisementCountDown - 1;
                    view.countDownHandler.sendEmptyMessageDelayed(1, 1000);
                    return;
                }
                view.callOnAdvertisementCountDownListenerEnd();
                view.endAuxiliaryPlay();
                return;
            case 2:
                // 片头倒计时
                if (view.paused) {
                    view.countDownHandler.sendEmptyMessageDelayed(2, 1000);
                    return;
                } else if (view.remindTime > 0 && view.teaserCountDown <= view.remindTime && view.remindEnabled && !view.reminded) {
                    view.reminded = true;
                    view.callOnRemindCallbackListener();
                }
                // Unlike the advertisement branch, no per-second value is reported here; only the
                // teaser callback fires, once the counter hits zero.
                if (view.teaserCountDown > 0) {
                    view.teaserCountDown = view.teaserCountDown - 1;
                    view.countDownHandler.sendEmptyMessageDelayed(2, 1000);
                    return;
                }
                view.callOnTeaserCountDownListener();
                view.endAuxiliaryPlay();
                return;
            case 12:
                view.setPlayerBufferingViewVisibility(View.GONE);
                // Stages 2 and 4 end as advertisements and stage 3 as a teaser; any other stage
                // ends play without a callback.
                if (view.playStage == 2 || view.playStage == 4) {
                    view.callOnAdvertisementCountDownListenerEnd();
                } else if (view.playStage == 3) {
                    view.callOnTeaserCountDownListener();
                }
                view.endAuxiliaryPlay();
                return;
            default:
                return;
        }
    }
}
