/*
 * List edit that sets the article data of the entry at index to detail. An index outside the list
 * makes the list throw IndexOutOfBoundsException.
 */
package ui.circle_home.article

import kotlin.jvm.internal.Lambda
import model.CircleDetail
import model.CircleHomeBean

internal class ArticleFlowIndexAction(
      private val detail: CircleDetail,
      val position: Int,
      val text: String?,
      val index: Int,
      val fragment: ArticleFragment
    ) : Lambda<Unit>(1), (MutableList<CircleHomeBean>) -> Unit {
      override fun invoke(it: MutableList<CircleHomeBean>) {
        it[index].articleFlowVo = detail
      }
    }
