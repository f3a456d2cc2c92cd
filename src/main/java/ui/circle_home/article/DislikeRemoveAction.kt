/*
 * List edit that deletes the entry at the index held by its outer object, read when invoked; later
 * entries shift down by one.
 */
package ui.circle_home.article

import kotlin.jvm.internal.Lambda
import model.CircleHomeBean

internal class DislikeRemoveAction(
        private val outer: ArticleFragmentBindDislikeLambda
    ) : Lambda<Unit>(1), (MutableList<CircleHomeBean>) -> Unit {
      override fun invoke(it: MutableList<CircleHomeBean>) {
        it.removeAt(outer.index)
      }
    }
