/*
 * A Consumer of Throwable that discards every error passed to it.
 */
package rx;

import io.reactivex.functions.Consumer;

final class EmptyThrowableConsumer implements Consumer<Throwable> {
  @Override public void accept(Throwable t) { }
}
