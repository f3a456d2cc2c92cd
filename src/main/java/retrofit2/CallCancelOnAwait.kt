/*
 * Coroutine completion handler that cancels the wrapped Retrofit call, whatever the cause.
 */
package retrofit2

import kotlinx.coroutines.CompletionHandler

internal class CallCancelOnAwait(private val call: Call<*>) : CompletionHandler {
  override fun invoke(cause: Throwable?) {
    call.cancel()
  }
}
