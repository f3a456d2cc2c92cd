/*
 * No-argument callback that closes the loading indicator of the fragment it was built with.
 */
package ui.circle_home.article

import kotlin.jvm.internal.Lambda

internal class LoadingCloseAction(
      private val fragment: ArticleFragment
    ) : Lambda<Unit>(0), () -> Unit {
      override fun invoke() {
        onLoadingClose()
      }

      fun onLoadingClose() {
        fragment.closeLoading()
      }
    }
