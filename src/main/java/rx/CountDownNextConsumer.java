/*
 * Passes each Long it receives to an ICountDown's next method, and skips the call when the target
 * is null.
 */
package rx;

import io.reactivex.functions.Consumer;

final class CountDownNextConsumer implements Consumer<Long> {
  final ICountDown countDown;
  CountDownNextConsumer(ICountDown countDown) {
    this.countDown = countDown;
  }

  @Override public void accept(Long t)
  { if(countDown != null){
      countDown.next(t);
  } }
}
