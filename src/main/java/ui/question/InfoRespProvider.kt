/*
 * Returns the infoResp it was built with. viewModel and onSuccess are held as fields but are not
 * used by invoke.
 */
package ui.question

import model.QuestionInfoResp
import model.QuestionList

internal class InfoRespProvider(
        val viewModel: QuestionViewModel,
        val infoResp: QuestionInfoResp,
        val onSuccess: (
                List<QuestionList>,
                String,
                String,
                Long,
                Long,
                Long,
                Boolean,
                Int?
        ) -> Unit
) : () -> QuestionInfoResp {
    override fun invoke() = infoResp
}
