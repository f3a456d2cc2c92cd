/*
 * On a failed query, shows the error text as a toast and then runs the configurer's completion
 * callback.
 */
package ui.job_training_question

import util.toast

internal class QueryFailHandler(private val query: QueryConfigurer): (String, Int) -> Unit {
    override fun invoke(error: String, code: Int) = onFail(error, code)

    private fun onFail(error: String, code: Int) {
        error.toast()
        query.onComplete()
    }
}
