/*
 * Forwards a failed query's message to the configurer's error handler and drops the code.
 */
package ui.job_expect

internal class QueryFailHandler(private val configurer: QueryConfigurer) :
    (String, Int) -> Unit {

    override operator fun invoke(msg: String, code: Int) {
        handleQueryFail(msg, code)
    }

    fun handleQueryFail(msg: String, code: Int) {
        configurer.errorHandler(msg)
    }
}
