/*
 * List edit built by LikeSuccessHandler that writes that handler's updated detail back onto the
 * entry at its position.
 */
package ui.circle_home.article

import kotlin.jvm.internal.Lambda
import model.CircleHomeBean

internal class ArticleFlowSetAction(
        private val outer: LikeSuccessHandler
    ) : Lambda<Unit>(1), (MutableList<CircleHomeBean>) -> Unit {
      override fun invoke(it: MutableList<CircleHomeBean>) {
        it[outer.position].articleFlowVo = outer.detail
      }
    }
