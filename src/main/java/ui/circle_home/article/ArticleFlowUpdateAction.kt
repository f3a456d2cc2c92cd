/*
 * List edit built by AttentionSuccessHandler that writes its detail back onto the entry at its
 * position, so a null detail leaves articleFlowVo null.
 */
package ui.circle_home.article

import kotlin.jvm.internal.Lambda
import model.CircleHomeBean

internal class ArticleFlowUpdateAction(
        private val outer: AttentionSuccessHandler
    ) : Lambda<Unit>(1), (MutableList<CircleHomeBean>) -> Unit {
      override fun invoke(it: MutableList<CircleHomeBean>) {
        it[outer.position].articleFlowVo = outer.detail
      }
    }
