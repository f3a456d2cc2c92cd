/*
 * Reports a failed follow request by toasting the error text, then closes the loading indicator
 * shown before the request.
 */
package ui.circle_home.article

import kotlin.jvm.internal.Lambda
import util.toast

internal class AttentionErrorHandler(
        private val outer: ArticleItemChildClickListener
    ) : Lambda<Unit>(1), (String) -> Unit {
      override fun invoke(p1: String) {
        onAttentionError(p1)
      }

      fun onAttentionError(error: String) {
        toast(error)
        outer.fragment.closeLoading()
      }
    }
