/*
 * Passes only the error text of a failed search to the fail callback; the code is not used.
 */
package ui.course_list

internal class QueryFailHandler(val parent : QueryConfigurer) : (String,Int) -> Unit{
    override fun invoke(error: String, code: Int) {
        onFail(error,code)
    }

    private fun onFail(error: String, code: Int) {
        parent.failCallback(error)
    }
}
