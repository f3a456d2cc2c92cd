/*
 * Passes a failed request's error message on to the configurer's onFail, ignoring the code.
 */
package ui.publish_post

internal class PublishErrorResponseHandler(private val parent: PublishRequestConfigurer) : (String, Int) -> Unit  {

    override fun invoke(error: String, code: Int) {
        parent.onFail(error)
    }
}
