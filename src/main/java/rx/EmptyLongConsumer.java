/*
 * A Consumer of Long values that ignores every value it receives.
 */
package rx;

import io.reactivex.functions.Consumer;

final class EmptyLongConsumer implements Consumer<Long> {
  @Override public void accept(Long t) { }
}
