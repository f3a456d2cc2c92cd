/*
 * Forwards a failure message to the activity's loadDataFail handler.
 */
package ui.comment_detail

class LoadDataFailRef2(
    private val activity: CircleCommentDetailActivity
) : Function1<String, Unit> {

    override fun invoke(p1: String) {
        activity::loadDataFail.invoke(p1)
    }
}
