/*
 * Returns the response's total count, or 0 when the response or its total is null.
 */
package ui.single_vote

import model.CircleCommentListResp

internal class TotalCountLambda(private val response: CircleCommentListResp?) : () -> Int {
    override fun invoke(): Int = response?.total ?: 0
}
