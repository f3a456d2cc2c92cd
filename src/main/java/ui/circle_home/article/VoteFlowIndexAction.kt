/*
 * List edit that replaces the vote data of the entry at position with voteData; position must be a
 * valid index of the list it runs on.
 */
package ui.circle_home.article

import kotlin.jvm.internal.Lambda
import model.CircleHomeBean
import model.VoteDataList

internal class VoteFlowIndexAction(
      val voteData: VoteDataList,
      val position: Int,
      val fragment: ArticleFragment
    ) : Lambda<Unit>(1), (MutableList<CircleHomeBean>) -> Unit {
      override fun invoke(it: MutableList<CircleHomeBean>) {
        it[position].voteFlowVo = voteData
      }
    }
