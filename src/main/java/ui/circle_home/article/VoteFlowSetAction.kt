/*
 * List edit built by VoteSuccessHandler that stores the returned vote data on the entry at that
 * handler's position, read when invoked.
 */
package ui.circle_home.article

import kotlin.jvm.internal.Lambda
import model.CircleHomeBean
import model.VoteDataList

internal class VoteFlowSetAction(
        private val outer: VoteSuccessHandler,
        val voteData: VoteDataList
    ) : Lambda<Unit>(1), (MutableList<CircleHomeBean>) -> Unit {
      override fun invoke(it: MutableList<CircleHomeBean>) {
        it[outer.position].voteFlowVo = voteData
      }
    }
