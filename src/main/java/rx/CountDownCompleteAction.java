/*
 * Wraps an ICountDown as an RxJava Action that calls its complete method, and does nothing when
 * the wrapped target is null.
 */
package rx;

import io.reactivex.functions.Action;

final class CountDownCompleteAction implements Action
{
    final ICountDown countDown;

    CountDownCompleteAction(ICountDown countDown) {
        this.countDown = countDown;
    }


    @Override public void run() {
       if(countDown != null){
           countDown.complete();
       }
    }
}
