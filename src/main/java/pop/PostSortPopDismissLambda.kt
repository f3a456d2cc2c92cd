/*
 * Closes the PostSortPop only if it is showing and its activity is not finishing.
 */
package pop

class PostSortPopDismissLambda(private val postSortPop: PostSortPop) : () -> Unit {

    override fun invoke() {
        postSortPop.let {
            if (!it.context.isFinishing && it.isShowing)
                it.dismiss()
        }
    }
}
