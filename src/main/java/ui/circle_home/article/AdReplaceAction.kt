/*
 * List edit that swaps the whole entry at the position held by its outer object for bean, reading
 * that position only when invoked.
 */
package ui.circle_home.article

import kotlin.jvm.internal.Lambda
import model.CircleHomeBean

internal class AdReplaceAction(
        private val outer: ArticleFragmentInitAdLambda,
        private val bean: CircleHomeBean
    ) : Lambda<Unit>(1), (MutableList<CircleHomeBean>) -> Unit {
      override fun invoke(it: MutableList<CircleHomeBean>) {
        it[outer.position] = bean
      }
    }
