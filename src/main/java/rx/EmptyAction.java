/*
 * An RxJava Action whose run method does nothing.
 */
package rx;

import io.reactivex.functions.Action;

/**
 * description : 空行为
 */
final class EmptyAction implements Action {
  @Override public void run() { }
}
