package ui.new_home1_3

/**
 * Failure of a course page: passes the message on to the query's onFailFun; the code is dropped.
 */
internal class LoadFailureCallback(private val presenter: CoursePagingQuery) : (String, Int) -> Unit {
    override fun invoke(error: String, code: Int) {
        presenter.onFailFun(error)
    }
}
