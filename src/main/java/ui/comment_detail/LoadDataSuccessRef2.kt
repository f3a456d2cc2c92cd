/*
 * Passes a boolean straight to the activity's loadDataSuccess handler.
 */
package ui.comment_detail

class LoadDataSuccessRef2(
    private val activity: CircleCommentDetailActivity
) : Function1<Boolean, Unit> {

    override fun invoke(p1: Boolean) {
        activity::loadDataSuccess.invoke(p1)
    }
}
