/*
 * Decides where the splash goes from a stored flag. If the guide was already shown, it waits once
 * on a 500 ms CountDownTimer and then calls toMainPage. Otherwise it calls toGuidePage at once and
 * stores the flag, so later launches take the timed main-page path. The timer is kept in a field
 * so onCleared can cancel a pending callback.
 */
package ui.splash

import android.os.CountDownTimer
import contants.Constants
import unnamed.MainBaseViewModel
import util.SharePreferenceUtil

class SplashViewModel : MainBaseViewModel() {

    private var countDownTimer: CountDownTimer? = null

    /** 默认情况下为0.5秒 */
    private val millisInFuture: Long = 500L
    /**
     * The interval equals the total duration, so the timer simply fires onFinish after 500 ms;
     * onTick does nothing.
     */
    private val countDownInterval: Long = 500L

    private fun countDownTimer(countDownFinish: () -> Unit) {
        val timerSecond: CountDownTimer =
            object : CountDownTimer(millisInFuture,countDownInterval
            ) {
                override fun onTick(millisUntilFinished: Long) {}
                override fun onFinish() {
                    countDownFinish()
                }
            }
        // The field holds only the latest timer, and that is the one onCleared cancels.
        countDownTimer = timerSecond
        timerSecond.start()
    }

    override fun onCleared() {
        super.onCleared()
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /** 初始流程 */
    fun isShowGuide(toGuidePage: () -> Unit, toMainPage: () -> Unit) {
        if (SharePreferenceUtil.getInstance()
                .getValue(Constants.Key.IS_SHOE_GUIDE, false)
        ) {
            countDownTimer(toMainPage)
        } else {
            toGuidePage.invoke()
            // The flag is written after the navigation callback runs.
            SharePreferenceUtil.getInstance().setValue(Constants.Key.IS_SHOE_GUIDE, true)
        }
    }

}
